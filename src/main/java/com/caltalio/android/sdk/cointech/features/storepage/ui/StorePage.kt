/*
 * Builds the store screen from campaign records. On creation it binds three section layouts and
 * subscribes to two database paths under the current user, live_campaigns and live_tabs. Each
 * subscription turns snapshot children into BaseCampaignChannel objects and passes them to a
 * DataListener, and a coroutine on the main dispatcher is launched with that same listener and a
 * received flag. The campaigns listener fills the sections with titles, scrolling banners, video
 * tiles and background images, and the tabs listener shows or hides the floating and in-app
 * dialogs. onCreate assigns binding and noOfSections before it subscribes.
 */
package com.caltalio.android.sdk.cointech.features.storepage.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.caltalio.android.sdk.cointech.CointechSdk
import com.caltalio.android.sdk.cointech.R
import com.caltalio.android.sdk.cointech.databinding.ActivityStorePageSdkBinding
import com.caltalio.android.sdk.cointech.databinding.LayoutScrollingBannerSdkBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.adapters.ScrollingItemAdapter
import com.caltalio.android.sdk.cointech.helper.DataListener
import com.caltalio.android.sdk.cointech.utils.ViewUtils
import com.caltalio.android.sdk.cointech.utils.addValueListener
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger

class StorePage : AppCompatActivity() {

    private lateinit var binding: ActivityStorePageSdkBinding

    /**
     * Holds the three section containers set in onCreate. The section at sorted position i draws
     * into element i, so only three sections can be placed.
     */
    var noOfSections: List<LinearLayout> = listOf()
    var removeViews = true

    /**
     * Turns live_campaigns records into page sections, filling one container per visible section.
     */
    private var liveCampaignsListener: DataListener<BaseCampaignChannel> = object : DataListener<BaseCampaignChannel> {
        override fun onError(message: String) {
            Log.e("Firebase error occurred", message)
        }

        @SuppressLint("ResourceType")
        override fun onSuccess(campaignChannelList: List<BaseCampaignChannel>) {
            try {
                // Keeps only section records for store_screen whose visible is exactly true, so a
                // null visible counts as hidden, then orders them with SectionOrder.
                val sections = campaignChannelList.filter { it.screen == "store_screen" }.filter { it.visible == true && it.campaignType == "section" }.sortedWith(SectionOrder())

                // With n sections, container n-1 is stretched to fill its parent, so two sections
                // stretch section2. Zero sections gives index -1 and more than three runs past the
                // list, and either exception is caught below, leaving every section empty.
                setSectionHeight(sections.size)

                sections.forEachIndexed { sname, s ->
                    if (s.title.toString().isNotEmpty()) {
                        removeViews = false
                        val tv = TextView(this@StorePage)
                        tv.text = ViewUtils.fromHtml(resources, s.title.toString())
                        tv.setTextColor(resources.getColor(R.color.black))
                        val params: LinearLayout.LayoutParams =
                            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        // The 25-pixel top margin spaces the title from the content above it.
                        params.setMargins(0, 25, 0, 0)
                        tv.layoutParams = params
                        noOfSections[sname].addView(tv)
                    }

                    // Selects only visible, top-positioned scrolling banner tiles from this
                    // section's tileData.
                    val condition = { it: BaseCampaignChannel ->
                        it.campaignType == "scrolling_banner" && it.mainPosition == "top" && it.visible!!
                    }

                    //scrolling banner data
                    val scrollingBannerData = s.tileData!!.filter(condition)
                        .sortedWith(ScrollingTileOrder())
                    if (scrollingBannerData.isNotEmpty()) {
                        removeViews = false
                        addScrollingBanners(this@StorePage, noOfSections[sname], scrollingBannerData)
                    }

                    //video banner
                    CointechSdk.showVideoTiles(this@StorePage, noOfSections[sname], s.tileData!!)


                    //load banner data
                    Glide.with(this@StorePage).asBitmap().load(s.imageUrl).into(SectionBackgroundTarget(this@StorePage, sname))
                }
            } catch (e: Exception) {
                // An exception stops the remaining sections from drawing, and views already added
                // stay on screen.
                e.printStackTrace()
            }
        }
    }

    private var liveTabsListener = object : DataListener<BaseCampaignChannel> {
        override fun onError(message: String) {
            Logger.error(message)
        }

        @SuppressLint("ResourceType")
        override fun onSuccess(snapshot: List<BaseCampaignChannel>) {
            Logger.debug("liveCampValueEventListener onDataChange: $snapshot")

            //fab dialog
            val fabDialog = snapshot.filter { it.visible == true && it.screen == "store_screen" && it.campaignType == "fab_dialog" }
            setFloatingCampaign(fabDialog)

            //in app dialog
            val inAppDialog = snapshot.filter { it.visible == true && it.screen == "store_screen" && it.campaignType == "in_app_dialog" }
            setInAppDialog(inAppDialog)

        }

    }

    private fun addScrollingBanners(context: Context, layout: LinearLayout, list: List<BaseCampaignChannel>) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = LayoutScrollingBannerSdkBinding.inflate(inflater)

        // Defaults to 2000. The first banner with a positive scrollTime overrides it, and a null
        // scrollTime counts as 0. For scroll times [null, 0, 3500, 5000] the value becomes 3500.
        val scrollTime = AtomicReference<Int?>(2000)
        if (list != null) {
            val time = list.find { (it.scrollTime ?: 0) > 0 }
            if (time != null) {
                scrollTime.set(time.scrollTime!!)
            }
        }

        binding.scrollingRecyclerview.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.scrollingRecyclerview.adapter = ScrollingItemAdapter(ScrollingBannerClickHandler(context))
        // The indicator is attached to the same recycler so it tracks the banner pages.
        binding.indicator.attachToRecyclerView(binding.scrollingRecyclerview)
        (binding.scrollingRecyclerview.adapter as ScrollingItemAdapter).submitList(list.sortedWith(ScrollingBannerOrder()))
        // The auto-scroll block shares this binding and the scrollTime reference.
        CoroutineScope(Dispatchers.Main).launch(block = ScrollingBannerAutoScroll(binding, scrollTime))
        layout.addView(binding.root)
    }

    private fun getFirebaseDB() {
        liveCampaignsListener?.let { listener ->
            val userID = CointechSdk.userID
            // The !! makes a null baseDb throw here during onCreate.
            val db = CointechSdk.baseDb?.child("live_campaigns")?.child(userID)!!
            // Starts false and is set true on the first callback, whether success or error. The
            // fallback coroutine launched below receives it.
            val isDataReceived = AtomicReference<Boolean?>(false)
            db.addValueListener { snapshot, error ->
                isDataReceived.set(true)
                if (snapshot != null) {
                    val rootMap = snapshot.value
                    // A null value means nothing is stored at the path. That case falls through to
                    // onError, which gets the error message, or the text null when error is null.
                    if (rootMap != null) {
                        val campaignChannelList = ArrayList<BaseCampaignChannel>()
                        val snapShotList = snapshot.children

                        for (data in snapShotList) {
                            val campaignChannel = data.getValue(BaseCampaignChannel::class.java)
                            // Children that map to null are skipped, so the list holds only
                            // records that parsed.
                            campaignChannel?.let { campaignChannelList.add(it) }
                        }

                        listener.onSuccess(campaignChannelList)
                        return@addValueListener
                    }
                }
                listener.onError(error?.message.toString())
            }

            CoroutineScope(Dispatchers.Main).launch(block = CampaignsBackendFallback(isDataReceived, db, listener))
        }
        liveTabsListener?.let { listener ->
            val userID = CointechSdk.userID
            val db = CointechSdk.baseDb?.child("live_tabs")?.child(userID)!!
            val isDataReceived = AtomicReference<Boolean?>(false)
            // For tabs, the callback logic is in TabsValueListener, which gets the same flag the
            // tabs fallback below receives.
            db.addValueListener(TabsValueListener(isDataReceived, listener))
            CoroutineScope(Dispatchers.Main).launch(block = TabsBackendFallback(isDataReceived, db, listener))
        }
    }

    private fun setFloatingCampaign(fabDialog: List<BaseCampaignChannel>) {
        if (fabDialog.isNotEmpty()) {
            CointechSdk.fabDialog(this, binding.floatingView, fabDialog)
        } else {
            binding.floatingView.visibility = View.GONE
        }
    }

    private fun setInAppDialog(inAppDialog: List<BaseCampaignChannel>) {
        if (inAppDialog.isEmpty()) {
            binding.layoutInAppDialog.visibility = View.GONE
            binding.cardInAppDialog.visibility = View.GONE
        } else {
            CointechSdk.inAppDialog(this, binding.layoutInAppDialog, binding.cardInAppDialog, inAppDialog)
        }
    }

    @SuppressLint("ResourceType")
    private fun setSectionHeight(sectionCount: Int) {
        // The height is set on the container's existing layoutParams rather than on a new object.
        noOfSections[sectionCount - 1].layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_store_page_sdk)
        // The order here fixes which container each sorted section index uses.
        noOfSections = listOf(binding.section1, binding.section2, binding.section3)
        getFirebaseDB()
    }

}
