package com.caltalio.android.sdk.cointech

import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.wallet.ui.WalletActivity
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server

@RunWith(RobolectricTestRunner::class)
class CampaignClickTest {

    @Test
    fun tappingAFloatingWalletCampaignOpensTheWalletAndRecordsTheClick() {
        Server.start()
        startSdk("71")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val layout = RelativeLayout(host).also { host.setContentView(it) }
        val channel = BaseCampaignChannel().apply {
            campaignId = "9"; campaignType = "fab_dialog"; type = "wallet"; visible = true; title = "Your coins"
            imageUrl = "https://img.example/coins.png"
        }
        CointechSdk.fabDialog(host, layout, listOf(channel))

        layout.findViewById<View>(R.id.cv_dialog_compaign).performClick()
        waitFor { shadowOf(host).peekNextStartedActivity() != null }

        assertEquals(WalletActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertTrue(SdkPreferenceUtil.getAutoPopupCampaignCount("9"))
    }
}
