/*
 * Describes one campaign channel: a record read from Firebase Realtime Database or Gson JSON,
 * passed between Android components as a Parcelable, and filtered for display by the companion
 * helpers. The visible getter combines the stored flag with a per-campaign view count kept by
 * SdkPreferenceUtil and a date check, so every filter that tests visible reads preferences on each
 * call. The parcel constructor and writeToParcel must keep the same field order. tileData nests
 * channels of this same type.
 */
package com.caltalio.android.sdk.cointech.features.data.vo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import androidx.room.Ignore

import com.caltalio.android.sdk.cointech.utils.DateTimeUtil
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import com.google.firebase.database.DataSnapshot
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import com.google.firebase.database.PropertyName

private const val TAG = "Campaign"

@Keep
open class BaseCampaignChannel() : Parcelable {
    /**
     * Nullable; the companion filters compare it with ==, so null matches no type.
     */
    @Ignore
    @SerializedName("campaign_type")
    @Expose
    @get:PropertyName("campaign_type")
    @set:PropertyName("campaign_type")
    open var campaignType: String? = ""

    /**
     * Non-null, the sole input of hashCode, and the key for the local view count read by visible.
     */
    @Ignore
    @SerializedName("campaign_id")
    @Expose
    @get:PropertyName("campaign_id")
    @set:PropertyName("campaign_id")
    open var campaignId: String = ""

    @Ignore
    @SerializedName("type")
    @PropertyName("type")
    @Expose
    open var type: String? = ""

    /**
     * Compared with == against the screen argument in the filters; no PropertyName is needed since
     * the key equals the name.
     */
    @Ignore
    @SerializedName("screen")
    @Expose
    open var screen: String? = ""

    @Ignore
    @SerializedName("title")
    @Expose
    open var title: String? = ""

    @Ignore
    @SerializedName("click_url")
    @Expose
    @get:PropertyName("click_url")
    @set:PropertyName("click_url")
    open var clickUrl: String? = ""

    @Ignore
    @SerializedName("image_url")
    @Expose
    @get:PropertyName("image_url")
    @set:PropertyName("image_url")
    open var imageUrl: String? = ""

    // Visible only when the flag is set and the view-count range or the date range allows it
    @Ignore
    @SerializedName("visible")
    @Expose
    var visible: Boolean? = false
        get() {
            // When the stored flag is true and either view count is 0, a blank startDate or a
            // blank endDate returns true at once. For example, start=0, end=0 and an empty
            // startDate give true without touching preferences.
            if (field == true) {
                if (startViewCount == 0 || endViewCount == 0) {
                    if (startDate.isNullOrBlank()) return field
                    if (endDate.isNullOrBlank()) return field
                }
                // Otherwise the count saved locally for campaignId must lie in the inclusive
                // range, or DateTimeUtil.CheckDates must accept the dates. With start=1, end=5 and
                // a local count of 3 the range alone makes it true, while a count of 6 leaves the
                // answer to CheckDates. A null startDate is passed as an empty string.
                val localViewCount = SdkPreferenceUtil.getCampaignCount(campaignId)
                return (startViewCount <= localViewCount && localViewCount <= endViewCount)
                        || DateTimeUtil.CheckDates(startDate ?: "", endDate)
            }
            return false
        }


    /**
     * Inclusive lower bound of the local view count range used by visible; 0 here or in
     * endViewCount lets blank dates make the channel visible.
     */
    @Ignore
    @SerializedName("start_view_count")
    @Expose
    @get:PropertyName("start_view_count")
    @set:PropertyName("start_view_count")
    open var startViewCount: Int = 0

    @Ignore
    @SerializedName("end_view_count")
    @Expose
    @get:PropertyName("end_view_count")
    @set:PropertyName("end_view_count")
    open var endViewCount: Int = 0

    @Ignore
    @SerializedName("auto_open_count")
    @Expose
    @get:PropertyName("auto_open_count")
    @set:PropertyName("auto_open_count")
    open var autoOpenCount: Int = 0

    @Ignore
    @SerializedName("sub_title")
    @Expose
    @get:PropertyName("sub_title")
    @set:PropertyName("sub_title")
    open var subTitle: String? = ""

    /**
     * Defaults to an empty MetaData and is parceled through MetaData's own Parcelable
     * implementation.
     */
    @Ignore
    @SerializedName("dl_metadata")
    @Expose
    @get:PropertyName("dl_metadata")
    @set:PropertyName("dl_metadata")
    open var dlMetadata: MetaData? = MetaData()


    @Ignore
    @SerializedName("on_click_icon")
    @Expose
    @get:PropertyName("on_click_icon")
    @set:PropertyName("on_click_icon")
    var onClickIcon: String? = ""


    @Ignore
    @SerializedName("off_click_icon")
    @Expose
    @get:PropertyName("off_click_icon")
    @set:PropertyName("off_click_icon")
    var offClickIcon: String? = ""

    @Ignore
    @SerializedName("start_date")
    @Expose
    @get:PropertyName("start_date")
    @set:PropertyName("start_date")
    var startDate: String? = ""

    /**
     * Non-null, unlike startDate, so it goes to CheckDates as is.
     */
    @Ignore
    @SerializedName("end_date")
    @Expose
    @get:PropertyName("end_date")
    @set:PropertyName("end_date")
    var endDate: String = ""

    @Ignore
    @Expose
    @get:PropertyName("is_transparent")
    @set:PropertyName("is_transparent")
    var isTransparent: Boolean?=false

    /**
     * Parceled but left out of equals, as are mainPosition and itemPosition.
     */
    @Ignore
    @SerializedName("change_banner")
    @Expose
    @get:PropertyName("change_banner")
    @set:PropertyName("change_banner")
    var shouldChangeBanner: Boolean = false

    @Ignore
    @Expose
    @get:PropertyName("play_confetti")
    @set:PropertyName("play_confetti")
    var playConfetti: Boolean?=false

    @Ignore
    @Expose
    @get:PropertyName("main_pos")
    @set:PropertyName("main_pos")
    var mainPosition: String? = "bottom"

    /**
     * Written with writeValue, so null survives the parcel round trip.
     */
    @Ignore
    @Expose
    @get:PropertyName("item_pos")
    @set:PropertyName("item_pos")
    var itemPosition: Int? = 0

    /**
     * Nullable here but written to the parcel as an Int with null replaced by 0, so a null comes
     * back as 0.
     */
    @Ignore
    @Expose
    @get:PropertyName("scroll_time")
    @set:PropertyName("scroll_time")
    var scrollTime: Int? = 0

    @Ignore
    @Expose
    @get:PropertyName("crop")
    @set:PropertyName("crop")
    var crop: String = ""

    @Ignore
    @Expose
    @get:PropertyName("title_key")
    @set:PropertyName("title_key")
    var titleKey: String = ""

    @Ignore
    @Expose
    @get:PropertyName("disease_ids")
    @set:PropertyName("disease_ids")
    var diseaseIds: String = ""

    @Ignore
    @Expose
    @get:PropertyName("referral_object_image_url")
    @set:PropertyName("referral_object_image_url")
    var referralObjectImageUrl: String = ""

    @Ignore
    @Expose
    @get:PropertyName("section_bg")
    @set:PropertyName("section_bg")
    var sectionBg: String = ""

    @Ignore
    @Expose
    @get:PropertyName("title_visibility")
    @set:PropertyName("title_visibility")
    var titleVisibility: Boolean = true

    @Ignore
    @Expose
    @get:PropertyName("sub_title_visibility")
    @set:PropertyName("sub_title_visibility")
    var subTitleVisibility: Boolean = true

    @Ignore
    @Expose
    @get:PropertyName("view_text_visibility")
    @set:PropertyName("view_text_visibility")
    var viewTextVisibility: Boolean = true

    @Ignore
    @Expose
    @get:PropertyName("view_text")
    @set:PropertyName("view_text")
    var viewText: String = ""

    @Ignore
    @Expose
    @get:PropertyName("deeplink")
    @set:PropertyName("deeplink")
    var deeplink: String = ""

    @Ignore
    @Expose
    @get:PropertyName("banner_size_type")
    @set:PropertyName("banner_size_type")
    var bannerSizeType: String = "small_banner"

    @Ignore
    @Expose
    @get:PropertyName("banner_ratio")
    @set:PropertyName("banner_ratio")
    var bannerRatio: String = "2.64:1"

    @Ignore
    @SerializedName("section")
    @Expose
    @get:PropertyName("section")
    @set:PropertyName("section")
    open var section : String ? = ""

    @Ignore
    @Expose
    @get:PropertyName("deviceid")
    @set:PropertyName("deviceid")
    var deviceid: String = ""

    @SerializedName("delay")
    @Expose
    @Ignore
    @get:PropertyName("delay")
    @set:PropertyName("delay")
    var delay: Int=0

    @Ignore
    @Expose
    @get:PropertyName("audio_share")
    @set:PropertyName("audio_share")
    var audioShare:Boolean = false

    /**
     * List of Cta parceled with Cta.CREATOR; equals relies on the list's element-wise equality.
     */
    @Ignore
    @SerializedName("cta")
    @Expose
    @get:PropertyName("cta")
    @set:PropertyName("cta")
    var cta: List<Cta>? = null

    @Ignore
    @SerializedName("tile_data")
    @Expose
    @get:PropertyName("tile_data")
    @set:PropertyName("tile_data")
    var tileData: List<@JvmSuppressWildcards BaseCampaignChannel>? = null


    @Ignore
    @Expose
    @get:PropertyName("title_top")
    @set:PropertyName("title_top")
    var titleTop: Boolean = false

    @Ignore
    @Expose
    @get:PropertyName("hand_cta")
    @set:PropertyName("hand_cta")
    var handCta: Boolean = false

    @Ignore
    @Expose
    @get:PropertyName("journey")
    @set:PropertyName("journey")
    var journey: Long = 0


    /**
     * Compares most properties one by one, and compares visible through its getter, so both sides
     * read current preferences at comparison time.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseCampaignChannel) return false
        if (campaignId != other.campaignId) return false
        if (campaignType != other.campaignType) return false
        if (type != other.type) return false
        if (screen != other.screen) return false
        if (title != other.title) return false
        if (clickUrl != other.clickUrl) return false
        if (imageUrl != other.imageUrl) return false
        if (visible != other.visible) return false
        if (startViewCount != other.startViewCount) return false
        if (onClickIcon != other.onClickIcon) return false
        if (offClickIcon != other.offClickIcon) return false
        if (delay != other.delay) return false
        if (startDate != other.startDate) return false
        if (endDate != other.endDate) return false
        if (isTransparent != other.isTransparent) return false
        if (playConfetti != other.playConfetti) return false
        if (endViewCount != other.endViewCount) return false
        if (subTitle != other.subTitle) return false
        if (scrollTime != other.scrollTime) return false
        if (crop != other.crop) return false
        if (titleKey != other.titleKey) return false
        if (audioShare != other.audioShare) return false
        if (diseaseIds != other.diseaseIds) return false
        if (sectionBg != other.sectionBg) return false
        if (cta != other.cta) return false
        if (deeplink != other.deeplink) return false
        if (journey != other.journey) return false
        if (tileData != other.tileData) return false
        if (handCta != other.handCta) return false
        if (titleTop != other.titleTop) return false
        if (bannerRatio != other.bannerRatio) return false
        if (referralObjectImageUrl != other.referralObjectImageUrl) return false
        if (bannerSizeType != other.bannerSizeType) return false
        if (titleVisibility != other.titleVisibility) return false
        if (subTitleVisibility != other.subTitleVisibility) return false
        if (viewTextVisibility != other.viewTextVisibility) return false
        if (viewText != other.viewText) return false
        // When this object's dlMetadata is null, any value on the other side is accepted here.
        if (dlMetadata != null){
            if (dlMetadata != other.dlMetadata) return false
        }
        if (section != other.section) return false
        if (autoOpenCount != other.autoOpenCount) return false
        if (deviceid != other.deviceid) return false
        return true
    }

    /**
     * Uses campaignId alone; objects equal under equals share campaignId, so hash-based
     * collections stay consistent.
     */
    override fun hashCode(): Int {
        return campaignId.hashCode()
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; moving, adding or dropping one
     * read shifts every later value. toString() adapts nullable string reads for non-null
     * properties, and Boolean reads compared with == true turn a missing value into false.
     */
    constructor(parcel: Parcel) : this() {
        campaignType = parcel.readString()
        campaignId = parcel.readString().toString()
        type = parcel.readString()
        screen = parcel.readString()
        title = parcel.readString()
        clickUrl = parcel.readString()
        imageUrl = parcel.readString()
        startViewCount = parcel.readInt()
        endViewCount = parcel.readInt()
        subTitle = parcel.readString()
        // Restores the value that writeToParcel took from the getter, so after a round trip the
        // raw field holds the visibility evaluated at write time.
        visible = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        dlMetadata = parcel.readParcelable(MetaData::class.java.classLoader)
        onClickIcon = parcel.readString()
        offClickIcon = parcel.readString()
        startDate = parcel.readString()
        endDate = parcel.readString().toString()
        delay = parcel.readInt()
        isTransparent = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        playConfetti = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        scrollTime = parcel.readInt()
        crop = parcel.readString().toString()
        titleKey = parcel.readString().toString()
        audioShare = parcel.readValue(Boolean::class.java.classLoader) as? Boolean == true
        diseaseIds = parcel.readString().toString()
        sectionBg = parcel.readString().toString()
        // writeTypedList writes a null list as length -1, which createTypedArrayList reads back as
        // null, so null cta and tileData survive the round trip.
        cta = parcel.createTypedArrayList(Cta.CREATOR)
        tileData = parcel.createTypedArrayList(CREATOR)
        titleTop = parcel.readValue(Boolean::class.java.classLoader) as? Boolean == true
        titleVisibility = parcel.readValue(Boolean::class.java.classLoader) as? Boolean == true
        subTitleVisibility = parcel.readValue(Boolean::class.java.classLoader) as? Boolean == true
        viewTextVisibility = parcel.readValue(Boolean::class.java.classLoader) as? Boolean == true
        viewText = parcel.readString().toString()
        deeplink = parcel.readString().toString()
        referralObjectImageUrl = parcel.readString().toString()
        bannerSizeType = parcel.readString().toString()
        handCta = parcel.readValue(Boolean::class.java.classLoader) as? Boolean == true
        bannerRatio = parcel.readString().toString()
        // journey is a Long and must stay paired with writeLong; reading it as an Int would
        // misalign every later field.
        journey = parcel.readLong()
        section = parcel.readString()
        autoOpenCount = parcel.readInt()
        deviceid = parcel.readString().toString()
        shouldChangeBanner = parcel.readValue(Boolean::class.java.classLoader) as? Boolean == true
        mainPosition = parcel.readString()
        itemPosition = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    /**
     * The field order here is the layout the parcel constructor expects. Nullable Booleans and
     * itemPosition use writeValue, which records null as well as the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(campaignType)
        parcel.writeString(campaignId)
        parcel.writeString(type)
        parcel.writeString(screen)
        parcel.writeString(title)
        parcel.writeString(clickUrl)
        parcel.writeString(imageUrl)
        parcel.writeInt(startViewCount)
        parcel.writeInt(endViewCount)
        parcel.writeString(subTitle)
        // writeValue(visible) calls the custom getter, so the parcel stores the visibility
        // computed now, including the preference lookup, rather than the raw flag.
        parcel.writeValue(visible)
        parcel.writeParcelable(dlMetadata, flags)
        parcel.writeString(onClickIcon)
        parcel.writeString(offClickIcon)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(delay)
        parcel.writeValue(isTransparent)
        parcel.writeValue(playConfetti)
        parcel.writeInt(scrollTime ?: 0)
        parcel.writeString(crop)
        parcel.writeString(titleKey)
        parcel.writeValue(audioShare)
        parcel.writeString(diseaseIds)
        parcel.writeString(sectionBg)
        parcel.writeTypedList(cta)
        parcel.writeTypedList(tileData)
        parcel.writeValue(titleTop)
        parcel.writeValue(titleVisibility)
        parcel.writeValue(subTitleVisibility)
        parcel.writeValue(viewTextVisibility)
        parcel.writeString(viewText)
        parcel.writeString(deeplink)
        parcel.writeString(referralObjectImageUrl)
        parcel.writeString(bannerSizeType)
        parcel.writeValue(handCta)
        parcel.writeString(bannerRatio)
        parcel.writeLong(journey)
        parcel.writeString(section)
        parcel.writeInt(autoOpenCount)
        parcel.writeString(deviceid)
        parcel.writeValue(shouldChangeBanner)
        parcel.writeString(mainPosition)
        parcel.writeValue(itemPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelables; naming the companion
     * object CREATOR provides it, and the filter helpers below sit on the same object.
     */
    companion object CREATOR : Parcelable.Creator<BaseCampaignChannel> {

        override fun createFromParcel(parcel: Parcel): BaseCampaignChannel {
            return BaseCampaignChannel(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<BaseCampaignChannel?> {
            return arrayOfNulls(size)
        }

        //      get visible channels of a screen
        fun getBaseCampaignChannel(screen: String, dataSnapshot: DataSnapshot): List<BaseCampaignChannel> {
            // Children that map to null are dropped, and the rest keep snapshot order. Only those
            // on the given screen whose visible getter returns true are returned, and an empty
            // snapshot gives an empty list.
            val baseChannelList: ArrayList<BaseCampaignChannel> = ArrayList()
            for (childrenSnapShot in dataSnapshot.children) {
                val baseCampaignChannel = childrenSnapShot.getValue(BaseCampaignChannel::class.java)
                if (baseCampaignChannel != null) {
                    baseChannelList.add(baseCampaignChannel)
                }
            }
            val gameChannel: ArrayList<BaseCampaignChannel> = ArrayList()
            baseChannelList.forEach {
                if (it.screen == screen && it.visible == true) {
                    gameChannel.add(it)
                }
            }
            return gameChannel
        }

//      Get bottom tab channels
        fun getTabChannel(baseChannelList: List<BaseCampaignChannel>): List<BaseCampaignChannel> {
            // Filters by the bottom_tab type only; screen and visible are not checked.
            val homeChannel: ArrayList<BaseCampaignChannel> = ArrayList()
            baseChannelList.forEach {
                if (it.campaignType == "bottom_tab" ) {
                    homeChannel.add(it)
                }
            }
            return homeChannel
        }

        //      get coin channel
        fun getCoinChannel(screen: String, baseChannelList: List<BaseCampaignChannel>): List<BaseCampaignChannel> {
            // Keeps channels on the given screen whose type is channel, channel_image or banner
            // and whose visible getter returns true.
            val coinChannel: ArrayList<BaseCampaignChannel> = ArrayList()
            baseChannelList.forEach {
                if (it.screen == screen && (it.campaignType == "channel" || it.campaignType == "channel_image" || it.campaignType == "banner") && it.visible==true) {
                    coinChannel.add(it)
                }
            }
            return coinChannel
        }

        /**
         * Matches screen and the community_banner type without testing visible.
         */
        fun getCommunityBanner(screen: String, baseChannelList: List<BaseCampaignChannel>): List<BaseCampaignChannel>  {
            val communityChannel: ArrayList<BaseCampaignChannel> = ArrayList()
            baseChannelList.forEach {
                if (it.screen == screen && it.campaignType=="community_banner" ) {
                    communityChannel.add(it)
                }
            }
            return communityChannel
        }

        /**
         * Same screen and visibility test as getCoinChannel, applied to the scrolling_banner type.
         */
        fun getScrollingChannel(screen: String, baseChannelList: List<BaseCampaignChannel>): List<BaseCampaignChannel> {
            val coinChannel: ArrayList<BaseCampaignChannel> = ArrayList()
            baseChannelList.forEach {
                if (it.screen == screen && it.campaignType == "scrolling_banner" && it.visible==true) {
                    coinChannel.add(it)
                }
            }
            return coinChannel
        }

        /**
         * Same pattern, applied to scrollable_tiles.
         */
        fun getScrollingTile(screen: String, baseChannelList: List<BaseCampaignChannel>): List<BaseCampaignChannel> {
            val coinChannel: ArrayList<BaseCampaignChannel> = ArrayList()
            baseChannelList.forEach {
                if (it.screen == screen && it.campaignType == "scrollable_tiles" && it.visible==true) {
                    coinChannel.add(it)
                }
            }
            return coinChannel
        }

        /**
         * Ignores screen and keeps visible fab_dialog channels from every screen.
         */
        fun getFabDialogChannel(baseChannelList: List<BaseCampaignChannel>): List<BaseCampaignChannel> {
            val coinChannel: ArrayList<BaseCampaignChannel> = ArrayList()
            baseChannelList.forEach {
                if (it.campaignType == "fab_dialog" && it.visible==true) {
                    coinChannel.add(it)
                }
            }
            return coinChannel
        }

        /**
         * Ignores screen and keeps visible in_app_dialog channels.
         */
        fun getInAppDialogChannel(baseChannelList: List<BaseCampaignChannel>): List<BaseCampaignChannel> {
            val coinChannel: ArrayList<BaseCampaignChannel> = ArrayList()
            baseChannelList.forEach {
                if (it.campaignType == "in_app_dialog" && it.visible==true) {
                    coinChannel.add(it)
                }
            }
            return coinChannel
        }

        /**
         * Ignores screen and keeps visible back_press channels.
         */
        fun getBackPressChannel(baseChannelList: List<BaseCampaignChannel>): List<BaseCampaignChannel> {
            val backPressChannel: ArrayList<BaseCampaignChannel> = ArrayList()
            baseChannelList.forEach {
                if (it.campaignType == "back_press" && it.visible==true) {
                    backPressChannel.add(it)
                }
            }
            return backPressChannel
        }

        /**
         * Type erasure leaves the cast to T unchecked, so it succeeds for every element. The
         * filter that follows matches getCoinChannel's screen, type and visibility test.
         */
        fun <T: BaseCampaignChannel> getGenericChannel(screen: String, baseChannelList: List<BaseCampaignChannel>): List<T>  {
            val diningChannel: ArrayList<T> = ArrayList()
            baseChannelList.forEach {
                (it as T).let { it1 ->
                    diningChannel.add(it1)
                }
            }
            val secondDiningChannel: ArrayList<T> = ArrayList()
            diningChannel.forEach {
                if (it.screen == screen && (it.campaignType == "channel" || it.campaignType == "channel_image" || it.campaignType == "banner") && it.visible==true) {
                    secondDiningChannel.add(it)
                }
            }
            return secondDiningChannel
        }
    }
}
