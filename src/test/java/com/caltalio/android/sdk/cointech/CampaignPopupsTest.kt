package com.caltalio.android.sdk.cointech

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CampaignPopupsTest {

    @Test
    fun exitDialogOnAHostScreenFinishesItWhenTheUserLeaves() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val channel = BaseCampaignChannel().apply { campaignType = "back_press"; visible = true; title = "Leaving already?" }
        CointechSdk.exitDialog(host, listOf(channel))
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.exit_btn).performClick()
        assertTrue(host.isFinishing)
    }
}
