package com.caltalio.android.sdk.cointech

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import kotlinx.coroutines.CoroutineScope

/**
 * @brief Displays the reward dialog
 * @param activity is FragmentActivity
 * @param reward is the reward id
 * @param listener is the reward dialog listener
 */
internal class RewardDialogLauncher(
    private val activity: FragmentActivity,
    private val reward: Long,
    private val listener: RewardDialogFragment.RewardDialogListener?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        //Show reward only when activity is RESUMED
        if (activity.lifecycle.currentState === Lifecycle.State.RESUMED) {
            // Show reward dialog
            val rewardDialog = RewardDialogFragment.getInstance(reward, listener)
            rewardDialog.show(
                activity.supportFragmentManager,
                RewardDialogFragment::class.java.name
            )
            // Showed the reward, remember its id
            SdkPreferenceUtil.setRewardID(reward)
        }
    }
}
