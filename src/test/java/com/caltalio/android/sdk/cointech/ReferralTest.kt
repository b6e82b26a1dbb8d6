package com.caltalio.android.sdk.cointech

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.features.referral.ui.activities.ProductListActivity
import com.caltalio.android.sdk.cointech.features.referral.adapters.ReferralHistoryAdapter
import com.caltalio.android.sdk.cointech.features.referral.data.remote.response.ReferralHistoryModel
import com.caltalio.android.sdk.cointech.features.referral.ui.activities.ReferAndEarnActivity
import com.caltalio.android.sdk.cointech.features.referral.ui.activities.ReferralHistoryActivity
import com.caltalio.android.sdk.cointech.features.referral.ui.activities.SelectMultipleContactsActivity
import com.caltalio.android.sdk.cointech.features.rewards.ui.RewardDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

@RunWith(RobolectricTestRunner::class)
class ReferralTest {

    @Before
    fun startServer() {
        Server.start()
    }

    @Test
    fun choosingAProductOpensReferAndEarnForTheUser() {
        startSdk("81")
        val products = Robolectric.buildActivity(ProductListActivity::class.java).setup().get()
        val grid = products.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { grid.adapter!!.itemCount == 1 }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val next = shadowOf(products).nextStartedActivity
        assertEquals(ReferAndEarnActivity::class.java.name, next.component!!.className)
        assertEquals(81, next.getIntExtra("user_id", -1))
        assertEquals(1, next.getIntExtra("referral_id", 0))
    }

    @Test
    fun dashboardShowsTheCoinsRecentReferralsFaqAndHelpVideo() {
        startSdk("82")
        earnCoins(82, 2)
        val intent = Intent().putExtra("user_id", 82).putExtra("referral_id", 1)
        val dashboard = Robolectric.buildActivity(ReferAndEarnActivity::class.java, intent).setup().get()
        val recent = dashboard.findViewById<RecyclerView>(R.id.rc_refer_history)
        waitFor { recent.adapter!!.itemCount == 2 }
        assertEquals("50", dashboard.findViewById<TextView>(R.id.tv_coin_reward).text.toString())
        waitFor { dashboard.findViewById<RecyclerView>(R.id.rc_faq_questions).adapter!!.itemCount == 2 }
        dashboard.findViewById<View>(R.id.btn_help).performClick()
        waitFor { dashboard.supportFragmentManager.findFragmentByTag("youtube")?.arguments?.getString("arg_video_id") == "trcReferEn" }
    }

    @Test
    fun typedContactsAreSubmittedAndWinAScratchCard() {
        startSdk("83")
        val intent = Intent().putExtra("user_id", 83).putExtra("referral_id", 1)
        val picker = Robolectric.buildActivity(SelectMultipleContactsActivity::class.java, intent).setup().get()
        picker.findViewById<EditText>(R.id.et_name).setText("Ramesh Patil")
        picker.findViewById<EditText>(R.id.et_phone).setText("+91 98765 43210")
        picker.findViewById<View>(R.id.btn_farmer_contact).performClick()
        assertEquals("1", picker.findViewById<TextView>(R.id.tv_count).text.toString())

        picker.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { picker.supportFragmentManager.findFragmentByTag(RewardDialogFragment::class.java.name) != null }
        (picker.supportFragmentManager.findFragmentByTag(RewardDialogFragment::class.java.name) as RewardDialogFragment).dismiss()
        waitFor { picker.isFinishing }
        assertEquals(112, shadowOf(picker).resultCode)
        assertEquals(true, shadowOf(picker).resultIntent.getBooleanExtra("submitted_referrals", false))
    }

    @Test
    fun theContactPermissionDialogComesBackWhenTheScreenTurnsAndNotNowStillClosesIt() {
        startSdk("85")
        val intent = Intent().putExtra("user_id", 85).putExtra("referral_id", 1)
        val picker = Robolectric.buildActivity(SelectMultipleContactsActivity::class.java, intent).setup()
        picker.get().findViewById<View>(R.id.btn_add_from_phonebook).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        picker.recreate()
        val dialog = picker.get().supportFragmentManager.findFragmentByTag("contact_permission") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.tv_not_now).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(picker.get().supportFragmentManager.findFragmentByTag("contact_permission"))
    }

    @Test
    fun aPendingReferralShownInARowThatHeldASuccessfulOneCanBeReminded() {
        startSdk("84")
        fun referral(name: String, state: String) = ReferralHistoryModel().apply {
            personName = name; personPhone = "9876543210"; status = state; statusMessage = state; referralDate = "2026-01-05"
        }
        val intent = Intent().putExtra("coin_type_key", "COIN").putExtra("total_coins_key", 25)
            .putExtra("referral_history_key", arrayListOf(referral("Ramesh", "SUCCESS"), referral("Suresh", "PENDING")))
        val history = Robolectric.buildActivity(ReferralHistoryActivity::class.java, intent).setup().get()
        val row = history.findViewById<RecyclerView>(R.id.rc_refer_history).findViewHolderForAdapterPosition(0)
            as ReferralHistoryAdapter.ReferHistoryViewHolder
        // scrolling reuses the successful referral's row for the pending one
        history.referralHistoryAdapter.bindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.binding.btnRemind.visibility)
    }
}
