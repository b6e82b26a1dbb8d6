package com.caltalio.android.sdk.cointech

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralContact
import com.caltalio.android.sdk.cointech.features.referral.data.remote.request.ReferralSubmitRequest
import com.caltalio.android.sdk.cointech.features.rewards.network.GamingApiManager
import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment
import com.caltalio.android.sdk.cointech.features.rewards.viewmodels.RewardDetailsViewModel
import com.caltalio.android.sdk.cointech.features.wallet.ui.WalletActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.Server

/** Scratching a reward card, as it opens after referrals are submitted. */
@RunWith(RobolectricTestRunner::class)
class ScratchCardTest {

    object Links : RewardDialogFragment.RewardDialogListener {
        val keys = ArrayList<String?>()
        override fun onRewardDeepLinkingClicked(actionKey: String?) {
            keys.add(actionKey)
        }
    }

    @Test
    fun scratchingRevealsTheRewardAndTheNextCardLinksToTheWallet() {
        Server.start()
        startSdk("65")
        val app = RuntimeEnvironment.getApplication()
        val game = runBlocking {
            GamingApiManager.getGamingApiInterface(app)!!.getSubmitReferrals(ReferralSubmitRequest(65, 1,
                arrayListOf(ReferralContact("Friend", "9876543299", null)))).body()!!.gameId
        }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val card = RewardDialogFragment.getInstance(game, Links)
        card.show(host.supportFragmentManager, RewardDialogFragment::class.java.name)
        host.supportFragmentManager.executePendingTransactions()
        val title = { card.requireView().findViewById<TextView>(R.id.tv_game_title).text.toString() }
        waitFor { title() == "Scratch your card" }

        card.requireView().findViewById<View>(R.id.btn_cta).performClick()
        waitFor { title() == "You won" }
        val revealed = ViewModelProvider(card)[RewardDetailsViewModel::class.java].isRewardRevealed
        waitFor { revealed.value == true } // the wallet reads the balance: the reveal must have reached the server
        assertEquals("Use your coins", card.requireView().findViewById<TextView>(R.id.btn_cta).text.toString())
        card.requireView().findViewById<View>(R.id.btn_cta).performClick()
        assertEquals(listOf("wallet"), Links.keys)

        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        waitFor { wallet.findViewById<TextView>(R.id.tv_coins).text.toString() == "25" }
    }
}
