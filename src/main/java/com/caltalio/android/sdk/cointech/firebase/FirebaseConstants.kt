/*
 * Groups string keys in a companion object so callers read them as FirebaseConstants.NAME without
 * an instance: fragment names, database paths, campaign and metadata type values, analytics event
 * names and parameter keys, and reward screen names. FirebaseDbBackendFallback looks for
 * PATH_LIVE_TABS and PATH_LIVE_CAMPAIGNS inside a database reference path to pick its fallback.
 * Several constants share a value across groups, so any code comparing by value cannot tell those
 * names apart.
 */
package com.caltalio.android.sdk.cointech.firebase

class FirebaseConstants {
    companion object {

        //Fragments
        const val HOME = "home"
        /**
         * Same value as KHATA below, just as ADVISORY_FRAGMENT and NIDAAN_FRAGMENT match ADVISORY
         * and NIDAAN, so a value check matches both names.
         */
        const val KHATA_FRAGMENT = "khata"
        const val ADVISORY_FRAGMENT = "advisory"
        const val NIDAAN_FRAGMENT = "nidaan"
        const val FEEDS_FRAGMENT = "feeds"
        const val IMPLEMENTS_FRAGMENT = "implements"

        //Paths
        const val PATH_UI_CONFIG = "ui_config"
        /**
         * Matched ignoring case as a substring of the database path, so any path containing
         * live_tabs selects the tabs fallback.
         */
        const val PATH_LIVE_TABS = "live_tabs"
        /**
         * Tested separately from PATH_LIVE_TABS, so a path containing both strings starts both
         * fallbacks.
         */
        const val PATH_LIVE_CAMPAIGNS="live_campaigns"
        const val PATH_REWARDS = "game_reward_wallet"

        const val YM_CHAT = "ymChat"

        //Campaigns
        const val FIREBASE_CAMPAIGNS = ""


        //UI Configs
        const val CAMPAIGN_TYPE_IN_APP_DIALOG = "in_app_dialog"
        const val CAMPAIGN_TYPE_BACK_PRESS = "back_press"
        const val CAMPAIGN_TYPE_BOTTOM_TAB = "bottom_tab"
        const val CAMPAIGN_TYPE_FAB_DIALOG = "fab_dialog"
        /**
         * Equal to CAMPAIGN_TYPE_CHANNEL further down.
         */
        const val CHANNEL ="channel"

        //firebase Event Params

        const val BANNER="banner"
        const val KHATA="khata"
        const val ADVISORY="advisory"
        const val NIDAAN="nidaan"


        const val BOTTOM = "bottom"
        const val TOP = "top"
        const val POPUP_SHARE="popup_share"
        const val ADVISORY_DETAILS = "advisory_details"
        const val REACT_FORM = "react_form"
        const val VIDEO = "video"
        const val DIRECT_SHARE = "direct_share"
        const val LINK_SHARE = "link_share"




        //MetaData Types
        const val META_TYPE_ADVISORY = "advisory"
        /**
         * META_TYPE_ADVISORY and META_TYPE_NIDAAN hold the same strings as ADVISORY and NIDAAN
         * above.
         */
        const val META_TYPE_NIDAAN = "nidaan"
        const val META_TYPE_EXPENSE = "expense"
        const val TRIP = "trip"
        const val FORM = "form"
        const val AUDIO = "audio"
        const val IMAGE_DIALOG_CTA = "image_dialog_cta"
        const val NO_URL_IMAGE_DIALOG = "no_url_image_dialog"
        const val NO_URL_IMAGE_DIAL = "no_url_image_dial"
        const val PATCH = "patch"

        const val DEEPLINK = "deeplink"
        const val APP_PROMOTION = "app_promotion"
        const val COMMUNITY_FORM = "community_form"
        const val CAMPAIGN_TYPE_CHANNEL = "channel"
        const val CAMPAIGN_TYPE_BANNER = "banner"

        const val ESCREEN = "e-screen"
        const val REDIRECT_NEW = "redirect_new"
        const val CAMPAIGN_TYPE_CHANNEL_IMAGE = "channel_image"
        const val CAMPAIGN_TYPE_COMMUNITY_BANNER = "community_banner"
        const val CAMPAIGN_TYPE_SCROLLING_BANNER = "scrolling_banner"
        const val CAMPAIGN_TYPE_SCROLLING_TILES = "scrollable_tiles"


        //events
        const val EVENT_CAMPAIGN_CLICK = "campaign_click"
        /**
         * Keys naming the campaign's id, title and type. Firebase Analytics treats parameter names
         * as case-sensitive, so renaming one splits the reported data.
         */
        const val EVENT_CAMPAIGN_ID = "campaign_id"
        const val EVENT_CAMPAIGN_TITLE = "campaign_title"
        const val EVENT_CAMPAIGN_TYPE = "campaign_type"

        //Game_Screen_Events
        const val GAME_PLAY_POP = "Game_play_pop"
        /**
         * These names keep their exact mixed case and spelling because Firebase Analytics names
         * are case-sensitive, so editing a value logs under a new name.
         */
        const val GAME_CLAIMED_PAGE = "Game_clamied_page"
        const val GAME_OFFERS_PAGE = "Game_Offers_page"
        const val GAME_SCRATCHME_BTN = "Game_scratchme_btn"
        const val GAME_OFFERS_AVAILOFFER_BTN =  "Game_Offers_Availoffer_btn"
        const val GAME_OFFERS_AVAILOFFER_CONFIRM_BTN = "Game_Offers_Availoffer_Confirm_btn"
        const val GAME_OFFERS_REWARDS_SCRATCHME_BTN = "Game_Offers_Rewards_Scratchme_btn(SAM)"
        const val GAME_OFFERS_HELP_BTN = "Game_offers_help_btn"
        const val GAME_CANCEL_BTN = "Game_cancel_btn"

        const val REWARD="reward"
        const val WALLET = "wallet"

    }
}
