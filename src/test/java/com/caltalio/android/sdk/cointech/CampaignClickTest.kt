package com.caltalio.android.sdk.cointech

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.referral.ui.activities.ProductListActivity
import com.caltalio.android.sdk.cointech.features.storepage.ui.StorePage
import com.caltalio.android.sdk.cointech.features.ui.webview.WebViewActivity
import com.caltalio.android.sdk.cointech.features.wallet.ui.WalletActivity
import com.caltalio.android.sdk.cointech.firebase.CampaignsFallbackCallback
import com.caltalio.android.sdk.cointech.firebase.getFirebaseDb
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.network.NetworkURL
import com.caltalio.android.sdk.cointech.utils.SdkPreferenceUtil
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class CampaignClickTest {

    @Test
    fun tappingAFloatingWalletCampaignOpensTheWalletAndRecordsTheClick() {
        Server.start()
        startSdk("71")
        val host = tapFloatingCampaign(BaseCampaignChannel().apply {
            campaignId = "9"; campaignType = "fab_dialog"; type = "wallet"; visible = true; title = "Your coins"
            imageUrl = "https://img.example/coins.png"
        }).get()
        waitFor { shadowOf(host).peekNextStartedActivity() != null }

        assertEquals(WalletActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        assertTrue(SdkPreferenceUtil.getAutoPopupCampaignCount("9"))
    }

    @Test
    fun tappingAnImageWithButtonCampaignShowsItsPopup() {
        startSdk("73")
        tapFloatingCampaign(BaseCampaignChannel().apply {
            campaignId = "10"; campaignType = "fab_dialog"; type = "image_dialog_cta"; visible = true; title = "Win a rotavator"
            imageUrl = "https://img.example/rotavator.png"
        })
        waitFor { ShadowDialog.getLatestDialog() != null }

        assertEquals("Win a rotavator", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    fun anImageWithButtonCampaignShowsItsImageNotItsLink() {
        startSdk("76")
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "rotavator.png")
        ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", image)
        tapFloatingCampaign(BaseCampaignChannel().apply {
            campaignId = "12"; campaignType = "fab_dialog"; type = "image_dialog_cta"; visible = true; title = "Win a rotavator"
            imageUrl = Uri.fromFile(image).toString(); clickUrl = "https://forms.example/rotavator"
        })

        waitFor { ShadowDialog.getLatestDialog()?.findViewById<ImageView>(R.id.iv_content)?.drawable is BitmapDrawable }
    }

    @Test
    fun aVideoCampaignStaysOpenWhenTheScreenTurns() {
        Server.start()
        startSdk("74")
        val screen = tapFloatingCampaign(BaseCampaignChannel().apply {
            campaignId = "11"; campaignType = "fab_dialog"; type = "video"; visible = true; title = "Tractor care"
            imageUrl = "https://img.example/care.png"; clickUrl = "https://youtu.be/trcCare"
        })
        waitFor { screen.get().supportFragmentManager.findFragmentByTag("youtube") != null }

        screen.recreate()
        assertEquals("trcCare", screen.get().supportFragmentManager.findFragmentByTag("youtube")!!.requireArguments().getString("arg_video_id"))
    }

    @Test
    fun aShareVideoCampaignComesBackWhenTheScreenTurnsAndStillShares() {
        Server.start()
        startSdk("75")
        val screen = tapFloatingCampaign(BaseCampaignChannel().apply {
            campaignId = "12"; campaignType = "fab_dialog"; type = "popup_share"; visible = true; title = "Tractor care"
            subTitle = "Watch and share"; imageUrl = "https://img.example/care.png"; clickUrl = "https://youtu.be/trcCare"
        })
        waitFor { screen.get().supportFragmentManager.findFragmentByTag("popup_share") != null }

        screen.recreate()
        val root = (screen.get().supportFragmentManager.findFragmentByTag("popup_share") as DialogFragment).requireView()
        assertEquals("Tractor care", root.findViewById<TextView>(R.id.tv_task_title).text.toString())
        root.findViewById<View>(R.id.share_whatsapp).performClick()
        val share = shadowOf(screen.get()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Tractor care\nWatch and share\nhttps://youtu.be/trcCare", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Shows a floating campaign on a screen as the SDK does, taps it, and returns the screen's controller. */
    private fun tapFloatingCampaign(channel: BaseCampaignChannel): ActivityController<FragmentActivity> {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val layout = RelativeLayout(screen.get()).also { screen.get().setContentView(it) }
        CointechSdk.fabDialog(screen.get(), layout, listOf(channel))
        layout.findViewById<View>(R.id.cv_dialog_compaign).performClick()
        return screen
    }

    @Test
    fun storeBannersOpenTheReferralTheStoreAndTheFormTheyLinkTo() {
        Server.start()
        val db = startSdk("72")
        fun banner(id: Int, type: String, link: Pair<String, Any>) = mapOf("campaign_id" to "$id", "campaign_type" to "scrolling_banner",
            "main_pos" to "top", "screen" to "store_screen", "visible" to true, "title" to "Offer $id", "image_url" to "https://img.example/$id.png",
            "item_pos" to id, "type" to type, link)
        db.child("live_campaigns/72/offers").setValue(mapOf("campaign_id" to "20", "campaign_type" to "section", "screen" to "store_screen",
            "visible" to true, "title" to "Offers", "tile_data" to listOf(banner(21, "deeplink", "dl_metadata" to mapOf("type" to "referral")),
                banner(22, "deeplink", "dl_metadata" to mapOf("type" to "store_screen")), banner(23, "form", "click_url" to "https://forms.example/offer"))))
        val page = Robolectric.buildActivity(StorePage::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val banners = page.findViewById<LinearLayout>(R.id.section1).getChildAt(1).findViewById<RecyclerView>(R.id.scrolling_recyclerview)

        val opened = (0..2).map {
            banners.scrollToPosition(it)
            banners.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            banners.layout(0, 0, 1000, 1000)
            banners.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
            waitFor { shadowOf(page).peekNextStartedActivity() != null }
            shadowOf(page).nextStartedActivity
        }

        assertEquals(listOf(ProductListActivity::class.java.name, StorePage::class.java.name, WebViewActivity::class.java.name),
            opened.map { it.component!!.className })
        assertEquals("https://forms.example/offer", opened[2].getStringExtra("jotFormLink"))
    }

    @Test
    fun theCampaignsFallbackAnswersWhatFirebaseHoldsForTheUser() {
        Server.start()
        val db = startSdk("73")
        db.child("live_campaigns/73/coins").setValue(mapOf("campaign_id" to "30", "campaign_type" to "fab_dialog", "type" to "wallet"))
        db.child("live_tabs/73/store").setValue(mapOf("campaign_id" to "31", "title" to "Store"))
        val campaigns = ArrayList<Any>()
        val tabs = ArrayList<Any>()
        fun into(list: ArrayList<Any>) = object : DataListener<Any> {
            override fun onError(message: String) {}
            override fun onSuccess(data: List<Any>) { list.addAll(data) }
        }
        // Firebase did not answer within the delay: the SDK asks the backend's sync URL for the user
        CampaignsFallbackCallback(into(campaigns), into(tabs),
            NetworkURL.firebaseBESyncUrl + CointechSdk.userID, Any::class.java).invoke(true)
        waitFor { campaigns.size == 1 && tabs.size == 1 }

        assertEquals("30", (campaigns[0] as Map<*, *>)["campaign_id"])
        assertEquals("Store", (tabs[0] as Map<*, *>)["title"])
    }

    @Test
    fun withFirebaseSilentTheLiveCampaignsComeBackAsCampaigns() {
        Server.start()
        val db = startSdk("75")
        db.child("live_campaigns/75/coins").setValue(mapOf("campaign_id" to "32", "campaign_type" to "fab_dialog", "type" to "wallet"))
        FirebaseDatabase.getInstance(CAMPAIGNS_DB).goOffline() // the phone can't reach Firebase
        try {
            val campaigns = ArrayList<BaseCampaignChannel>()
            getFirebaseDb(db.child("live_campaigns/75"), object : DataListener<BaseCampaignChannel> {
                override fun onError(message: String) {}
                override fun onSuccess(data: List<BaseCampaignChannel>) { campaigns.addAll(data) }
            })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000)) // nothing within the SDK's delay: it asks the fallback
            waitFor { campaigns.isNotEmpty() }

            assertEquals("32", campaigns[0].campaignId)
        } finally {
            FirebaseDatabase.getInstance(CAMPAIGNS_DB).goOnline()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
