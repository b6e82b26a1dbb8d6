package com.caltalio.android.sdk.cointech

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.features.wallet.ui.ClaimedOffersFragment
import com.caltalio.android.sdk.cointech.features.wallet.ui.RewardHistoryActivity
import com.caltalio.android.sdk.cointech.features.wallet.ui.WalletActivity
import com.caltalio.android.sdk.cointech.features.wallet.ui.dialog.OfferSuccessDialog
import com.caltalio.android.sdk.cointech.features.wallet.ui.faq.RewardsFAQActivity
import com.caltalio.android.sdk.cointech.features.wallet.ui.offerdetails.OfferDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Server
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    @Before
    fun startServer() {
        Server.start()
    }

    private fun openWallet(): WalletActivity {
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        waitFor { wallet.findViewById<RecyclerView>(R.id.rv_best_offers)?.adapter?.itemCount == 2 }
        return wallet
    }

    @Test
    fun walletShowsTheBalanceEarnedAndTheOffers() {
        startSdk("61")
        earnCoins(61, 2)
        val wallet = openWallet()
        assertEquals("50", wallet.findViewById<TextView>(R.id.tv_coins).text.toString())
        assertEquals(2, wallet.findViewById<RecyclerView>(R.id.rv_best_offers).adapter!!.itemCount)
    }

    @Test
    fun anOfferTheBalanceDoesNotCoverIsRefused() {
        startSdk("62")
        val wallet = openWallet()
        val offers = wallet.findViewById<RecyclerView>(R.id.rv_best_offers)
        offers.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.container_main).performClick()
        assertEquals(wallet.getString(R.string.balance_not_sufficient), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(wallet).nextStartedActivity)
    }

    @Test
    fun anOfferIsViewedClaimedWithTheCoinsAndListedAsClaimedToday() {
        startSdk("63")
        earnCoins(63, 3)
        val wallet = openWallet()
        wallet.findViewById<RecyclerView>(R.id.rv_best_offers).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<android.view.View>(R.id.container_main).performClick()
        val details = Robolectric.buildActivity(OfferDetailsActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        details.findViewById<android.view.View>(R.id.btn_claim).performClick()
        waitFor { ShadowDialog.getLatestDialog() is OfferSuccessDialog }

        val again = openWallet()
        assertEquals("25", again.findViewById<TextView>(R.id.tv_coins).text.toString())
        again.findViewById<android.view.View>(R.id.cl_claimed_offers_container).performClick()
        val claimed = again.supportFragmentManager.fragments.filterIsInstance<ClaimedOffersFragment>().single().binding.rvBestOffers
        waitFor { claimed.findViewHolderForAdapterPosition(0) != null }
        assertEquals(again.getString(R.string.claimed_on) + " " + SimpleDateFormat("d MMM yy", Locale.ENGLISH).format(Date()),
            claimed.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_claimed_on).text.toString())
    }

    @Test
    fun theRewardsFaqListsItsQuestions() {
        startSdk("65")
        val wallet = openWallet()
        wallet.findViewById<android.view.View>(R.id.btn_faq).performClick()
        val faq = Robolectric.buildActivity(RewardsFAQActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        waitFor { faq.findViewById<RecyclerView>(R.id.rv_faq).adapter!!.itemCount == 2 }
    }

    @Test
    fun rewardHistoryListsTheCoinsWon() {
        startSdk("64")
        earnCoins(64, 1)
        val wallet = openWallet()
        wallet.findViewById<android.view.View>(R.id.btn_history).performClick()
        val history = Robolectric.buildActivity(RewardHistoryActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.rv_all_rewards)
        waitFor { rows.adapter!!.itemCount == 1 }
        assertEquals("CREDIT\nreferral", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_tagging_by).text.toString())
    }
}
