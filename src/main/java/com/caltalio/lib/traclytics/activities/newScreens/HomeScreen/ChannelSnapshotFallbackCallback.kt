/*
 * Turns a Firebase read into campaign channels: it flags the shared synced reference, then lists
 * each parsable child for the listener or reports the error.
 */
package com.caltalio.lib.traclytics.activities.newScreens.HomeScreen

import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.google.firebase.database.DataSnapshot

import com.google.firebase.database.DatabaseError as SnapshotError

import java.util.concurrent.atomic.AtomicReference

/**
 * Marks the data as synced, parses the snapshot into a list of
 * BaseCampaignChannel and delivers it through the DataListener.
 */
internal class ChannelSnapshotFallbackCallback(
    private val synced: AtomicReference<Boolean?>,
    private val listener: DataListener<BaseCampaignChannel>?
) : (DataSnapshot?, SnapshotError?) -> Unit {
    override fun invoke(snapshot: DataSnapshot?, error: SnapshotError?) {
        // Set before checking the result, so a failed or empty read still counts as synced.
        synced.set(true)

        if (snapshot?.value != null) {
            val campaignList = ArrayList<BaseCampaignChannel>()
            for (ds in snapshot.children) {
                ds.getValue(BaseCampaignChannel::class.java)?.let {
                    campaignList.add(it)
                }
            }
            listener?.onSuccess(campaignList)
        } else {
            // Reached for a null snapshot or empty value; a null error gives the message "null".
            listener?.onError(error?.getMessage().toString())
        }
    }
}
