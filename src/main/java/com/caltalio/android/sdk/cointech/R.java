package com.caltalio.android.sdk.cointech;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int isHtml = 2130969159;

        private attr() {
        }
    }

    public static final class color {
        public static final int audio_pause_tint = 2131099692;
        public static final int audio_play_pause = 2131099693;
        public static final int audio_play_tint = 2131099694;
        public static final int audio_progress_tint = 2131099695;
        public static final int audio_thumb_tint = 2131099696;
        public static final int bg_text_reward_button_color = 2131099710;
        public static final int black = 2131099711;
        public static final int black_50 = 2131099713;
        public static final int black_67 = 2131099714;
        public static final int blue50 = 2131099717;
        public static final int border_color = 2131099720;
        public static final int btn_referral_history = 2131099733;
        public static final int coin_btn_bg_solid = 2131099744;
        public static final int coin_btn_bg_stroke = 2131099745;
        public static final int color_btn_gradient_one = 2131099750;
        public static final int color_btn_gradient_secondary = 2131099751;
        public static final int color_md_grey_500 = 2131099765;
        public static final int color_md_orange_800 = 2131099773;
        public static final int error_toast_bg_color = 2131099876;
        public static final int faq_arrow_offset_0 = 2131099887;
        public static final int faq_arrow_offset_1 = 2131099888;
        public static final int green50 = 2131099893;
        public static final int grey_color_disable = 2131099902;
        public static final int grey_off_status = 2131099903;
        public static final int orange_end_gradient = 2131100451;
        public static final int orange_md = 2131100454;
        public static final int orange_start_gradient = 2131100455;
        public static final int purple50 = 2131100484;
        public static final int purple_500 = 2131100486;
        public static final int purple_700 = 2131100487;
        public static final int quantum_grey500 = 2131100645;
        public static final int quantum_grey600 = 2131100646;
        public static final int quantum_grey700 = 2131100647;
        public static final int quantum_orange = 2131100712;
        public static final int quantum_orange300 = 2131100715;
        public static final int quantum_orange500 = 2131100718;
        public static final int quantum_orange800 = 2131100721;
        public static final int red50 = 2131100837;
        public static final int refer_fab_color = 2131100848;
        public static final int refer_scroll_color = 2131100849;
        public static final int referral_top_text = 2131100850;
        public static final int selected_color_contact = 2131100860;
        public static final int text_circular_background = 2131100871;
        public static final int text_color_black = 2131100872;
        public static final int text_color_orange = 2131100876;
        public static final int text_grey = 2131100881;
        public static final int text_secondary_color = 2131100882;
        public static final int tile_color = 2131100883;
        public static final int transparent = 2131100894;
        public static final int whatsapp_green = 2131100901;
        public static final int white = 2131100902;

        private color() {
        }
    }

    public static final class dimen {
        public static final int banner_corner_radius = 2131166035;
        public static final int banner_margin_bottom = 2131166036;
        public static final int banner_margin_top = 2131166037;
        public static final int banner_title_margin_top = 2131166038;
        public static final int design_fab_image_size = 2131166076;
        public static final int fab_height_size = 2131166160;
        public static final int fab_margin = 2131166161;
        public static final int fab_padding = 2131166162;
        public static final int fab_smargin = 2131166163;
        public static final int fab_text_size = 2131166164;
        public static final int fab_width_size = 2131166165;
        public static final int margin_10 = 2131166474;
        public static final int margin_12 = 2131166475;
        public static final int margin_14 = 2131166476;
        public static final int margin_16 = 2131166478;
        public static final int margin_2 = 2131166481;
        public static final int margin_20 = 2131166482;
        public static final int margin_24 = 2131166483;
        public static final int margin_28 = 2131166484;
        public static final int margin_30 = 2131166485;
        public static final int margin_32 = 2131166486;
        public static final int margin_4 = 2131166487;
        public static final int margin_40 = 2131166488;
        public static final int margin_48 = 2131166489;
        public static final int margin_50 = 2131166490;
        public static final int margin_56 = 2131166491;
        public static final int margin_6 = 2131166492;
        public static final int margin_70 = 2131166494;
        public static final int margin_8 = 2131166495;
        public static final int margin_medium = 2131166496;
        public static final int margin_small = 2131166497;
        public static final int margin_too_small = 2131166498;
        public static final int padding_small = 2131166794;
        public static final int section_padding_bottom = 2131166810;
        public static final int section_padding_top = 2131166811;
        public static final int single_banner_padding_bottom = 2131166812;
        public static final int single_banner_padding_top = 2131166813;
        public static final int text_size_14 = 2131166818;
        public static final int text_size_15 = 2131166819;
        public static final int text_size_16 = 2131166820;
        public static final int text_size_17 = 2131166821;
        public static final int text_size_18 = 2131166822;
        public static final int text_size_20 = 2131166823;
        public static final int text_size_22 = 2131166824;
        public static final int text_size_24 = 2131166825;
        public static final int text_size_8 = 2131166829;
        public static final int toolbarsize = 2131166830;
        public static final int video_full_screen_padding_bottom = 2131166845;
        public static final int video_full_screen_padding_top = 2131166846;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg_circle_purple50 = 2131230923;
        public static final int bg_disable_gradient = 2131230927;
        public static final int bg_orange_color = 2131230931;
        public static final int bg_orange_gradient = 2131230932;
        public static final int bg_play_pause = 2131230933;
        public static final int bg_rectangle_only_top_rounded_corners = 2131230935;
        public static final int bg_round_rect_blue50 = 2131230937;
        public static final int bg_round_rect_green50 = 2131230938;
        public static final int bg_round_rect_purple50 = 2131230941;
        public static final int bg_round_rect_red50 = 2131230943;
        public static final int bg_tab_selected = 2131230947;
        public static final int bg_wallet_gradient = 2131230948;
        public static final int border_orange = 2131230955;
        public static final int border_orange_800_1dp = 2131230956;
        public static final int border_referral_history_1dp = 2131230957;
        public static final int btn_border = 2131230961;
        public static final int btn_border_5dp = 2131230962;
        public static final int btn_disabled = 2131230970;
        public static final int btn_gredient = 2131230974;
        public static final int circular_background = 2131230991;
        public static final int dialog_background = 2131231045;
        public static final int help_shape = 2131231218;
        public static final int ic_actor = 2131231228;
        public static final int ic_add_white_24dp = 2131231233;
        public static final int ic_arrow_down_filled_circular = 2131231247;
        public static final int ic_arrow_forward_orange_24dp = 2131231251;
        public static final int ic_arrow_forward_white_28dp = 2131231252;
        public static final int ic_baseline_arrow_back_24 = 2131231265;
        public static final int ic_baseline_arrow_forward_ios_24 = 2131231266;
        public static final int ic_baseline_close_24 = 2131231271;
        public static final int ic_baseline_contacts_24 = 2131231272;
        public static final int ic_baseline_headset_24 = 2131231277;
        public static final int ic_baseline_help_24 = 2131231278;
        public static final int ic_baseline_location_on_24 = 2131231283;
        public static final int ic_baseline_photo_camera_24 = 2131231284;
        public static final int ic_baseline_search_24 = 2131231285;
        public static final int ic_call_black_24dp = 2131231294;
        public static final int ic_call_icon_circular_blue = 2131231298;
        public static final int ic_cancel = 2131231302;
        public static final int ic_cancel_circle_transparent = 2131231305;
        public static final int ic_circle_back_24dp = 2131231317;
        public static final int ic_circle_dash = 2131231318;
        public static final int ic_claimed = 2131231320;
        public static final int ic_e_coin = 2131231353;
        public static final int ic_exclamation_mark = 2131231359;
        public static final int ic_farmer_contact_permission = 2131231368;
        public static final int ic_favourite_like = 2131231372;
        public static final int ic_gift_rewards = 2131231387;
        public static final int ic_green_rupee = 2131231390;
        public static final int ic_help = 2131231395;
        public static final int ic_help_cross = 2131231396;
        public static final int ic_help_expand = 2131231397;
        public static final int ic_in_process = 2131231404;
        public static final int ic_new_crop = 2131231450;
        public static final int ic_no_image = 2131231454;
        public static final int ic_no_internet = 2131231455;
        public static final int ic_offer_red = 2131231463;
        public static final int ic_offers = 2131231464;
        public static final int ic_pause = 2131231480;
        public static final int ic_person_add = 2131231481;
        public static final int ic_person_black_24dp = 2131231483;
        public static final int ic_play_24 = 2131231487;
        public static final int ic_rupee_coin = 2131231512;
        public static final int ic_scratch_card_bg = 2131231516;
        public static final int ic_seeding = 2131231520;
        public static final int ic_show_more = 2131231529;
        public static final int ic_sms_rupee = 2131231531;
        public static final int ic_success = 2131231538;
        public static final int ic_tick = 2131231543;
        public static final int ic_timer_blue = 2131231548;
        public static final int ic_views = 2131231577;
        public static final int ic_whatsapp = 2131231580;
        public static final int ic_whatsapp_icon = 2131231582;
        public static final int ic_youtube = 2131231584;
        public static final int img_background = 2131231589;
        public static final int iv_scratch_card = 2131231592;
        public static final int no_offer_gift = 2131231680;
        public static final int referal = 2131231721;
        public static final int rewards_gifts = 2131231723;
        public static final int rounded_back_rect_black = 2131231729;
        public static final int rounded_back_rect_top_white_5dp = 2131231733;
        public static final int rounded_back_rect_white_5dp = 2131231736;
        public static final int shadow_layout = 2131231745;
        public static final int wallet_gift = 2131231791;
        public static final int wallet_reawrds_background = 2131231792;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back_arrow = 2131361939;
        public static final int backgroundLayout = 2131361948;
        public static final int barrier = 2131361967;
        public static final int btn_add_from_phonebook = 2131361999;
        public static final int btn_call = 2131362004;
        public static final int btn_cancel = 2131362005;
        public static final int btn_claim = 2131362007;
        public static final int btn_close = 2131362008;
        public static final int btn_contact = 2131362009;
        public static final int btn_cta = 2131362015;
        public static final int btn_done = 2131362021;
        public static final int btn_faq = 2131362023;
        public static final int btn_farmer_contact = 2131362024;
        public static final int btn_grant_permission = 2131362026;
        public static final int btn_help = 2131362027;
        public static final int btn_history = 2131362028;
        public static final int btn_refer_friends = 2131362042;
        public static final int btn_remind = 2131362043;
        public static final int btn_reward_cta = 2131362047;
        public static final int btn_share = 2131362051;
        public static final int btn_submit = 2131362053;
        public static final int btn_view_all_refer_history = 2131362058;
        public static final int btn_view_more = 2131362060;
        public static final int btn_wallet = 2131362062;
        public static final int cancel_btn = 2131362077;
        public static final int card_in_app_dialog = 2131362087;
        public static final int card_root = 2131362088;
        public static final int cl_claimed_offers_container = 2131362135;
        public static final int cl_offers_container = 2131362137;
        public static final int coin_left = 2131362146;
        public static final int confetti = 2131362156;
        public static final int contactFromPhonebookLayout = 2131362162;
        public static final int container_area = 2131362166;
        public static final int container_congrats_dialog = 2131362167;
        public static final int container_main = 2131362176;
        public static final int controls = 2131362197;
        public static final int counter_relative = 2131362204;
        public static final int custom_toolbar = 2131362236;
        public static final int cv_dialog_compaign = 2131362246;
        public static final int cv_main = 2131362251;
        public static final int dialog_image = 2131362315;
        public static final int divider = 2131362336;
        public static final int earned_coins_card = 2131362360;
        public static final int enterContactNumberLayout = 2131362396;
        public static final int et_district = 2131362420;
        public static final int et_name = 2131362428;
        public static final int et_phone = 2131362429;
        public static final int et_search = 2131362431;
        public static final int exit_btn = 2131362441;
        public static final int fab_refer = 2131362512;
        public static final int farmer_contact_layout = 2131362516;
        public static final int floating_view = 2131362547;
        public static final int frame_main = 2131362563;
        public static final int gl_center = 2131362604;
        public static final int include_available_krishe_coin = 2131362743;
        public static final int indicator = 2131362751;
        public static final int internet_view_constraint = 2131362780;
        public static final int item_balance = 2131362796;
        public static final int ivCoinType = 2131362819;
        public static final int iv_arrow_right = 2131362828;
        public static final int iv_banner = 2131362829;
        public static final int iv_claim = 2131362841;
        public static final int iv_claimed = 2131362842;
        public static final int iv_close = 2131362843;
        public static final int iv_coin_refer = 2131362845;
        public static final int iv_content = 2131362847;
        public static final int iv_dialog_close = 2131362853;
        public static final int iv_dialog_content = 2131362854;
        public static final int iv_error = 2131362862;
        public static final int iv_game_card = 2131362868;
        public static final int iv_gift = 2131362869;
        public static final int iv_hand = 2131362873;
        public static final int iv_icon = 2131362876;
        public static final int iv_no_internet = 2131362889;
        public static final int iv_offer_image = 2131362891;
        public static final int iv_order_banner = 2131362892;
        public static final int iv_person_image = 2131362894;
        public static final int iv_play_pause = 2131362896;
        public static final int iv_product_image = 2131362897;
        public static final int iv_reward = 2131362902;
        public static final int iv_some_more = 2131362907;
        public static final int iv_status_icon = 2131362910;
        public static final int iv_success = 2131362911;
        public static final int iv_support_help = 2131362912;
        public static final int iv_tractor = 2131362919;
        public static final int iv_video_content = 2131362929;
        public static final int layout_answers = 2131362962;
        public static final int layout_banner = 2131362963;
        public static final int layout_congrats = 2131362965;
        public static final int layout_header = 2131362967;
        public static final int layout_in_app_dialog = 2131362968;
        public static final int lbl = 2131362971;
        public static final int ll = 2131362990;
        public static final int ll_action_use_this = 2131362993;
        public static final int ll_added_contact_list = 2131362995;
        public static final int ll_content = 2131363004;
        public static final int ll_date = 2131363006;
        public static final int ll_faq = 2131363016;
        public static final int ll_internet_container = 2131363024;
        public static final int ll_name = 2131363026;
        public static final int ll_no_offer = 2131363028;
        public static final int ll_parent = 2131363031;
        public static final int ll_pending_rewards = 2131363034;
        public static final int ll_recently_referred = 2131363038;
        public static final int ll_selected_contact_check = 2131363042;
        public static final int ll_status = 2131363045;
        public static final int ll_subtitle = 2131363046;
        public static final int loader = 2131363054;
        public static final int loading_tv = 2131363057;
        public static final int lottie_confetti = 2131363070;
        public static final int lottie_down_arrow = 2131363071;
        public static final int lv_other = 2131363076;
        public static final int nestedScrollView = 2131363219;
        public static final int no_internet_layout_sdk = 2131363238;
        public static final int parent_layout = 2131363308;
        public static final int permission_icon = 2131363327;
        public static final int productImageView = 2131363362;
        public static final int productNameTextView = 2131363363;
        public static final int product_left = 2131363364;
        public static final int progress_bar = 2131363366;
        public static final int rc_added_contact_list = 2131363393;
        public static final int rc_contact_list = 2131363394;
        public static final int rc_faq_questions = 2131363395;
        public static final int rc_refer_history = 2131363396;
        public static final int recyclerView = 2131363401;
        public static final int referalImage = 2131363412;
        public static final int referralCampaignBg = 2131363413;
        public static final int rewardLayout = 2131363448;
        public static final int reward_card_layout = 2131363449;
        public static final int reward_win_layout = 2131363450;
        public static final int rlRefimage = 2131363456;
        public static final int rootLayout = 2131363460;
        public static final int root_bg = 2131363461;
        public static final int rv_all_rewards = 2131363472;
        public static final int rv_best_offers = 2131363473;
        public static final int rv_faq = 2131363477;
        public static final int rv_main = 2131363481;
        public static final int rv_nav_host = 2131363482;
        public static final int sb_audio = 2131363494;
        public static final int scrolling_recyclerview = 2131363506;
        public static final int section1 = 2131363532;
        public static final int section2 = 2131363533;
        public static final int section3 = 2131363534;
        public static final int selected_service_layout = 2131363542;
        public static final int share_whatsapp = 2131363562;
        public static final int shimmer_view_container_refer = 2131363568;
        public static final int shimmer_view_container_referold = 2131363569;
        public static final int stickyBottomView = 2131363627;
        public static final int tab_container = 2131363649;
        public static final int text_cta = 2131363687;
        public static final int text_title = 2131363701;
        public static final int til_district = 2131363731;
        public static final int til_name = 2131363733;
        public static final int til_search = 2131363734;
        public static final int tile_phone = 2131363735;
        public static final int tv_answers = 2131363829;
        public static final int tv_best_offers = 2131363843;
        public static final int tv_btn_refer_title = 2131363848;
        public static final int tv_claimed_on = 2131363852;
        public static final int tv_coin_reward = 2131363854;
        public static final int tv_coin_title = 2131363855;
        public static final int tv_coins = 2131363856;
        public static final int tv_comments = 2131363857;
        public static final int tv_congrats = 2131363858;
        public static final int tv_contact_name = 2131363859;
        public static final int tv_contact_number = 2131363860;
        public static final int tv_count = 2131363861;
        public static final int tv_crop_sub_title = 2131363868;
        public static final int tv_crop_title = 2131363869;
        public static final int tv_crops = 2131363870;
        public static final int tv_date = 2131363880;
        public static final int tv_dialog_title = 2131363897;
        public static final int tv_explanation = 2131363911;
        public static final int tv_game_title = 2131363921;
        public static final int tv_grant = 2131363926;
        public static final int tv_head_faq_questions = 2131363929;
        public static final int tv_head_recently_referred = 2131363930;
        public static final int tv_head_search_from_phone_book = 2131363931;
        public static final int tv_header = 2131363932;
        public static final int tv_krishe_text = 2131363937;
        public static final int tv_lenden = 2131363938;
        public static final int tv_like = 2131363939;
        public static final int tv_month = 2131363946;
        public static final int tv_negative = 2131363948;
        public static final int tv_no_internet = 2131363954;
        public static final int tv_no_internet_desc = 2131363955;
        public static final int tv_not_now = 2131363958;
        public static final int tv_positive = 2131363972;
        public static final int tv_prefix_name = 2131363973;
        public static final int tv_product_title = 2131363974;
        public static final int tv_progress_time = 2131363975;
        public static final int tv_refer_earn_coins_title = 2131363989;
        public static final int tv_referral_name = 2131363990;
        public static final int tv_referral_number = 2131363991;
        public static final int tv_reward_amount = 2131363998;
        public static final int tv_rewards = 2131363999;
        public static final int tv_status = 2131364024;
        public static final int tv_status_title = 2131364025;
        public static final int tv_sub_title = 2131364026;
        public static final int tv_submit = 2131364027;
        public static final int tv_success = 2131364032;
        public static final int tv_tagging_by = 2131364033;
        public static final int tv_task_sub_title = 2131364034;
        public static final int tv_task_title = 2131364035;
        public static final int tv_task_title_bottom = 2131364036;
        public static final int tv_task_title_top = 2131364037;
        public static final int tv_title = 2131364046;
        public static final int tv_total_time = 2131364057;
        public static final int tv_use_this = 2131364066;
        public static final int tv_view_count = 2131364069;
        public static final int tv_won_text = 2131364074;
        public static final int video_tiles_recycler = 2131364101;
        public static final int view_image = 2131364114;
        public static final int view_layout = 2131364115;
        public static final int view_video = 2131364125;
        public static final int vp_rewards = 2131364130;
        public static final int webview = 2131364135;
        public static final int wv_about_offer = 2131364152;
        public static final int wv_tnc = 2131364153;
        public static final int youtube_player_view = 2131364160;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_order_details_sdk = 2131558467;
        public static final int activity_product_list = 2131558474;
        public static final int activity_refer_and_earn_sdk = 2131558476;
        public static final int activity_referral_history_sdk = 2131558477;
        public static final int activity_rewards_faq_sdk = 2131558481;
        public static final int activity_rewards_history = 2131558482;
        public static final int activity_rewards_sdk = 2131558483;
        public static final int activity_select_multiple_contact_sdk = 2131558487;
        public static final int activity_store_page_sdk = 2131558495;
        public static final int activity_web_view_sdk = 2131558502;
        public static final int available_krishe_coins_sdk = 2131558507;
        public static final int custom_dialog_loading_sdk = 2131558527;
        public static final int dialog_audio_playback_sdk = 2131558558;
        public static final int dialog_congrats_sdk = 2131558562;
        public static final int dialog_congrats_sms_sdk = 2131558563;
        public static final int dialog_exit_sdk = 2131558569;
        public static final int dialog_fab = 2131558570;
        public static final int dialog_fragment_contact_permission_sdk = 2131558571;
        public static final int dialog_image_cta_sdk = 2131558575;
        public static final int dialog_image_sdk = 2131558576;
        public static final int dialog_in_app = 2131558577;
        public static final int dialog_loading_maps_dialog_sdk = 2131558580;
        public static final int dialog_progressbar_sdk = 2131558582;
        public static final int dialog_rational_permission_sdk = 2131558585;
        public static final int dialog_reward_sdk = 2131558591;
        public static final int dialog_youtube_preview_sdk = 2131558598;
        public static final int dialog_youtube_sdk = 2131558599;
        public static final int fragment_claimed_rewards_sdk = 2131558625;
        public static final int fragment_offers_sdk = 2131558627;
        public static final int fragment_webview_sdk = 2131558636;
        public static final int internet_unavailable_layout_sdk = 2131558666;
        public static final int item_banner_sdk = 2131558674;
        public static final int item_best_offers_sdk = 2131558675;
        public static final int item_claimed_offers_sdk = 2131558677;
        public static final int item_coin_channel_sdk = 2131558678;
        public static final int item_crop_offer_sdk = 2131558680;
        public static final int item_menu_wallet_sdk = 2131558693;
        public static final int item_pending_rewards_sdk = 2131558696;
        public static final int item_rewards_faq_sdk = 2131558704;
        public static final int item_rewards_history_sdk = 2131558705;
        public static final int item_scrolling_item_sdk = 2131558706;
        public static final int item_single_banner_sdk = 2131558708;
        public static final int item_video_tile_horizontal = 2131558713;
        public static final int item_video_tile_square = 2131558714;
        public static final int item_video_tile_vertical = 2131558715;
        public static final int layout_custom_error_toast_sdk = 2131558717;
        public static final int layout_scrolling_banner_sdk = 2131558725;
        public static final int layout_video_tiles = 2131558726;
        public static final int recyclerview_multiple_contact_list_item_sdk = 2131558851;
        public static final int recyclerview_refer_earn_faq_item_sdk = 2131558852;
        public static final int recyclerview_refer_history_item_sdk = 2131558853;
        public static final int row_product_item = 2131558858;

        private layout() {
        }
    }

    public static final class raw {
        public static final int arrow_down_anim = 2131886116;
        public static final int confetti = 2131886119;
        public static final int hand_animation = 2131886137;
        public static final int loading_animation = 2131886159;

        private raw() {
        }
    }

    public static final class string {
        public static final int about_offer = 2131951657;
        public static final int add_farmer_contact = 2131951708;
        public static final int add_from_phonebook = 2131951711;
        public static final int advisory_tag_line = 2131951737;
        public static final int any_issues = 2131951773;
        public static final int available_krishe_coins = 2131951794;
        public static final int balance_not_sufficient = 2131951806;
        public static final int best_offers = 2131951811;
        public static final int btn_cancel = 2131951829;
        public static final int btn_no = 2131951832;
        public static final int btn_yes = 2131951837;
        public static final int camera_permission_toast = 2131951841;
        public static final int cancel = 2131951843;
        public static final int choose_referal_prod = 2131951858;
        public static final int choose_swaraj_product = 2131951859;
        public static final int claim_with = 2131951861;
        public static final int claimed_on = 2131951862;
        public static final int click_the_link_to_listen = 2131951867;
        public static final int close = 2131951869;
        public static final int congratulations = 2131951908;
        public static final int contact_permission_explanation = 2131951911;
        public static final int contact_permission_title = 2131951912;
        public static final int contacts_added_manually = 2131951917;
        public static final int continue_ = 2131951918;
        public static final int crop_suggestion = 2131951922;
        public static final int default_web_client_id = 2131951966;
        public static final int district = 2131951985;
        public static final int done = 2131951988;
        public static final int earn_krishe_coins_and_claim_rewards = 2131951996;
        public static final int earnings_from_referral = 2131951997;
        public static final int enter_district = 2131952035;
        public static final int exit = 2131952065;
        public static final int fake = 2131952133;
        public static final int farmer_contact = 2131952138;
        public static final int farmer_name = 2131952139;
        public static final int firebase_database_url = 2131952145;
        public static final int frequently_asked_questions = 2131952150;
        public static final int gcm_defaultSenderId = 2131952163;
        public static final int google_api_key = 2131952201;
        public static final int google_app_id = 2131952202;
        public static final int google_crash_reporting_api_key = 2131952203;
        public static final int google_storage_bucket = 2131952205;
        public static final int grant_access = 2131952207;
        public static final int grant_camera_access = 2131952208;
        public static final int grant_permission = 2131952209;
        public static final int help = 2131952219;
        public static final int invalidcontact = 2131952274;
        public static final int no_internet_connection = 2131952587;
        public static final int no_internet_connection_in_your_phone = 2131952588;
        public static final int no_internet_desc = 2131952589;
        public static final int no_of_likes = 2131952598;
        public static final int no_of_views = 2131952599;
        public static final int no_offers_claimed = 2131952600;
        public static final int not_now = 2131952607;
        public static final int not_now_u = 2131952608;
        public static final int offer_claimed_successfully = 2131952633;
        public static final int phone_grant_text = 2131952718;
        public static final int project_id = 2131952753;
        public static final int read_more = 2131952776;
        public static final int recently_referred = 2131952793;
        public static final int refer_and_earn = 2131952800;
        public static final int refer_friends = 2131952801;
        public static final int referral_add_new_references = 2131952802;
        public static final int referral_history = 2131952805;
        public static final int referral_history_failure_text = 2131952806;
        public static final int referral_history_pending_text = 2131952807;
        public static final int referral_history_success_text = 2131952808;
        public static final int referral_submit_error_sub_title = 2131952810;
        public static final int referral_submit_error_title = 2131952811;
        public static final int remind = 2131952822;
        public static final int required_contactname = 2131952851;
        public static final int required_district = 2131952852;
        public static final int required_phone = 2131952853;
        public static final int required_validname = 2131952854;
        public static final int required_validphone = 2131952855;
        public static final int rewards = 2131952863;
        public static final int rewards_claimed = 2131952864;
        public static final int rewards_help = 2131952865;
        public static final int rewards_offers = 2131952866;
        public static final int scratch_me = 2131952895;
        public static final int search_by_farmer_name = 2131952896;
        public static final int search_from_phonebook = 2131952897;
        public static final int share = 2131952935;
        public static final int sms_on_the_way = 2131952949;
        public static final int submit = 2131952965;
        public static final int submit_referal = 2131952966;
        public static final int terms_and_conditions_offers = 2131952999;
        public static final int update = 2131953175;
        public static final int use_coins = 2131953183;
        public static final int view_all_referrals = 2131953202;
        public static final int view_more = 2131953204;
        public static final int wallet = 2131953209;
        public static final int we_ll_call_you_back = 2131953214;
        public static final int whatsapp_required = 2131953218;
        public static final int you_will_shortly_receive_an_sms_enter_your_upi_details_to_get_instant_payment = 2131953250;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomAlertDialog = 2132017453;
        public static final int CustomExitCardViewStyle = 2132017455;
        public static final int LocalTheme = 2132017525;
        public static final int LocalTheme_NoActionBar = 2132017526;
        public static final int ShapeAppearanceOverlay_card_custom_corners = 2132017662;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 2132017812;

        private style() {
        }
    }

    public static final class styleable {
        public static final int TextViewEx_android_text = 0;
        public static final int TextViewEx_isHtml = 1;
        public static final int[] TextViewEx = {16843087, 2130969159};

        private styleable() {
        }
    }
}
