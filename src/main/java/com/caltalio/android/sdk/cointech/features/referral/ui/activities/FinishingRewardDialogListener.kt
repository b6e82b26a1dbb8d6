/*
 * When the reward dialog reports an update, sets result code 112 with the activity's own intent
 * and then closes the activity.
 */
package com.caltalio.android.sdk.cointech.features.referral.ui.activities

import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment

class FinishingRewardDialogListener(private val activity: SelectMultipleContactsActivity) : RewardDialogFragment.RewardDialogListener {
    override fun onUpdate() {
        activity.setResult(112, activity.intent)
        activity.finish()
    }
}
