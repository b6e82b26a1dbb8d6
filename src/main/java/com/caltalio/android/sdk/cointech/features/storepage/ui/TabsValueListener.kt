/*
 * Handles one Firebase read result. It first marks the shared flag as received, then converts each
 * child of a non-empty snapshot into a BaseCampaignChannel and passes the list to the listener, or
 * calls onError otherwise.
 */
package com.caltalio.android.sdk.cointech.features.storepage.ui

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.google.firebase.database.DataSnapshot

import java.util.concurrent.atomic.AtomicReference

class TabsValueListener(
    private val isDataReceived: AtomicReference<Boolean?>,
    private val listener: DataListener<BaseCampaignChannel>?
) : (DataSnapshot?, com.google.firebase.database.DatabaseError?) -> Unit {

    override fun invoke(snapshot: DataSnapshot?, error: com.google.firebase.database.DatabaseError?) {
        // The flag is set before any check, so even an error or empty result stops
        // CampaignsBackendFallback from calling the backend.
        isDataReceived.set(true)
        if (snapshot != null && snapshot.value != null) {
            val campaignList = arrayListOf<BaseCampaignChannel>()

            for (child in snapshot.children) {
                val campaign = child.getValue(BaseCampaignChannel::class.java)
                // Children that yield null are dropped instead of failing the whole list.
                if (campaign != null)
                    campaignList.add(campaign)
            }
            listener?.onSuccess(campaignList)
        } else {
            listener?.onError(
                error?.message.toString()
            )
        }
    }

}
