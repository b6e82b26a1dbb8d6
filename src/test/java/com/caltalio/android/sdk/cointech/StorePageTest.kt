package com.caltalio.android.sdk.cointech

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.storepage.ui.StorePage
import com.caltalio.android.sdk.cointech.features.ui.adapters.VideoTileAdapter
import com.google.firebase.database.FirebaseDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.Server
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StorePageTest {

    @Test
    fun storePageShowsTheUsersSectionsBannersAndFloatingCampaign() {
        val db = startSdk("42")
        db.child("live_campaigns/42/deals").setValue(mapOf(
            "campaign_id" to "1", "campaign_type" to "section", "screen" to "store_screen", "visible" to true,
            "title" to "Tractor deals", "tile_data" to listOf(
                mapOf("campaign_id" to "2", "campaign_type" to "scrolling_banner", "main_pos" to "top", "visible" to true,
                    "image_url" to "https://img.example/tyres.png", "item_pos" to 1),
                mapOf("campaign_id" to "4", "campaign_type" to "video_square", "visible" to true,
                    "image_url" to "https://img.example/seeds.png", "item_pos" to 2),
                mapOf("campaign_id" to "5", "campaign_type" to "video_vertical", "visible" to true,
                    "image_url" to "https://img.example/plough.png", "item_pos" to 3))))
        db.child("live_tabs/42/fab").setValue(mapOf("campaign_id" to "3", "campaign_type" to "fab_dialog",
            "screen" to "store_screen", "visible" to true, "title" to "Spin and win", "image_url" to "https://img.example/spin.png"))

        val page = Robolectric.buildActivity(StorePage::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val section = page.findViewById<android.widget.LinearLayout>(R.id.section1)
        assertEquals("Tractor deals", (section.getChildAt(0) as TextView).text.toString())
        val banners = section.getChildAt(1).findViewById<RecyclerView>(R.id.scrolling_recyclerview)
        assertEquals(1, banners.adapter!!.itemCount)
        val tiles = section.getChildAt(2) as RecyclerView
        for (position in 0..1) { // the square tile, then the vertical one
            tiles.scrollToPosition(position)
            tiles.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
            tiles.layout(0, 0, 1000, 1000)
            assertNotNull(tiles.findViewHolderForAdapterPosition(position))
        }
        assertEquals("Spin and win", page.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
    }

    @Test
    fun withFirebaseOfflineTheStorePageShowsTheCampaignsTheFallbackAnswers() {
        Server.start()
        val db = startSdk("44")
        db.child("live_campaigns/44/harvest").setValue(mapOf("campaign_id" to "6", "campaign_type" to "section", "screen" to "store_screen",
            "visible" to true, "title" to "Harvest deals", "tile_data" to listOf(mapOf("campaign_id" to "7", "campaign_type" to "video_square",
                "visible" to true, "image_url" to "https://img.example/harvester.png"))))
        db.child("live_tabs/44/fab").setValue(mapOf("campaign_id" to "8", "campaign_type" to "fab_dialog", "screen" to "store_screen",
            "visible" to true, "title" to "Win a harvester", "image_url" to "https://img.example/win.png"))
        FirebaseDatabase.getInstance(CAMPAIGNS_DB).goOffline() // the phone can't reach Firebase
        try {
            val page = Robolectric.buildActivity(StorePage::class.java).setup().get()
            val section = page.findViewById<android.widget.LinearLayout>(R.id.section1)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, section.childCount) // Firebase holds nothing for the page yet
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000)) // nor within the SDK's delay: it asks the fallback
            waitFor { section.childCount == 2 && page.findViewById<TextView?>(R.id.tv_dialog_title)?.text?.isNotEmpty() == true }

            assertEquals("Harvest deals", (section.getChildAt(0) as TextView).text.toString())
            assertEquals(1, (section.getChildAt(1) as RecyclerView).adapter!!.itemCount)
            assertEquals("Win a harvester", page.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        } finally {
            FirebaseDatabase.getInstance(CAMPAIGNS_DB).goOnline()
            shadowOf(Looper.getMainLooper()).idle() // the page's listeners get Firebase's answer now
        }
    }

    @Test
    fun videoTilesMadeWithoutAClickListenerStillShowTheirTile() {
        startSdk("45")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = VideoTileAdapter(host, "").apply { submitList(listOf(BaseCampaignChannel().apply {
            campaignId = "9"; campaignType = "video_horizontal"; visible = true; title = "Ploughing tips"; imageUrl = "https://img.example/plough.png" })) }

        val holder = adapter.createViewHolder(FrameLayout(host), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        assertEquals("Ploughing tips", holder.itemView.findViewById<TextView>(R.id.tv_task_title_bottom).text.toString())
    }
}
