package com.caltalio.android.sdk.cointech

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardPopupTest {

    @Test
    fun aWonRewardShowsByItselfAndTheWalletBalanceIsPublished() {
        val db = startSdk("42")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        CointechSdk.showRewardDialog(host)

        db.child("game_reward_wallet/42").setValue(mapOf("is_wallet_available" to true, "wallet_balance" to 120, "game_id" to 7))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(120, CointechSdk.walletBalanceSdk.value)
        assertEquals(true, CointechSdk.isWalletAvailable.value)
        assertNotNull(host.supportFragmentManager.findFragmentByTag(RewardDialogFragment::class.java.name))
    }
}
