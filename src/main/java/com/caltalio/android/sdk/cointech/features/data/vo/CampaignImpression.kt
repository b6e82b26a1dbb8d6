/*
 * Gson payload pairing a user id with the full campaign channel it refers to, serialized under
 * campaign_metadata.
 */
package com.caltalio.android.sdk.cointech.features.data.vo

import androidx.room.Ignore
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CampaignImpression {
    @Expose
    @SerializedName("user_id")
    @Ignore
    var userId: String? = ""

    @Expose
    @SerializedName("campaign_metadata")
    @Ignore
    var campaignMetadata: BaseCampaignChannel? = BaseCampaignChannel()
}
