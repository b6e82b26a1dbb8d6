package com.caltalio.android.sdk.cointech

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.caltalio.android.sdk.cointech.features.storepage.ui.StorePage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StorePageTest {

    @Test
    fun storePageShowsTheUsersSectionsBannersAndFloatingCampaign() {
        val db = startSdk("42")
        db.child("live_campaigns/42/deals").setValue(mapOf(
            "campaign_id" to "1", "campaign_type" to "section", "screen" to "store_screen", "visible" to true,
            "title" to "Tractor deals", "tile_data" to listOf(
                mapOf("campaign_id" to "2", "campaign_type" to "scrolling_banner", "main_pos" to "top", "visible" to true,
                    "image_url" to "https://img.example/tyres.png", "item_pos" to 1))))
        db.child("live_tabs/42/fab").setValue(mapOf("campaign_id" to "3", "campaign_type" to "fab_dialog",
            "screen" to "store_screen", "visible" to true, "title" to "Spin and win", "image_url" to "https://img.example/spin.png"))

        val page = Robolectric.buildActivity(StorePage::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val section = page.findViewById<android.widget.LinearLayout>(R.id.section1)
        assertEquals("Tractor deals", (section.getChildAt(0) as TextView).text.toString())
        val banners = section.getChildAt(1).findViewById<RecyclerView>(R.id.scrolling_recyclerview)
        assertEquals(1, banners.adapter!!.itemCount)
        assertEquals("Spin and win", page.findViewById<TextView>(R.id.tv_dialog_title).text.toString())
    }
}
