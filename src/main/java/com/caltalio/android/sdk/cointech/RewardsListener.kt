/*
 * Listens to a Firebase Realtime Database location holding reward data. Each change is mapped to
 * RewardDataFirebase, and its wallet flag and balance are posted to CointechSdk's shared live
 * values. A new game id then starts RewardDialogLauncher in the activity's lifecycle scope, while
 * read failures are only logged.
 */
package com.caltalio.android.sdk.cointech

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.caltalio.android.sdk.cointech.features.data.vo.RewardDataFirebase
import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.launch
import logging.Logger

class RewardsListener internal constructor(
    private val activity: FragmentActivity,
    private val listener: RewardDialogFragment.RewardDialogListener?
) : ValueEventListener {


    override fun onCancelled(error: DatabaseError) {
        Logger.logErrorMessage(error.message)
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // getValue returns null when the node is absent, and then both posts below publish null
        // and no dialog is launched.
        val value = snapshot.getValue(RewardDataFirebase::class.java)

        // publish wallet availability and balance
        CointechSdk.isWalletAvailable.postValue(value?.isWalletAvailable)
        CointechSdk.walletBalanceSdk.postValue(value?.walletBalance)

        value?.let {
            val gameId = it.gameId;
            // only act on a game id that differs from the stored one and is not -1
            if (SdkPreferenceUtil.getRewardID() != gameId && gameId != -1L) {
                // lifecycleScope cancels the launched work when the activity is destroyed.
                activity.lifecycleScope.launch(
                    block = RewardDialogLauncher(activity, gameId, listener)
                )
            }
        }

    }

}
