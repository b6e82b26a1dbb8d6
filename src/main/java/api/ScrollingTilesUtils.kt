/*
 * Builds and maintains horizontal, auto-scrolling rows of campaign items in the home screen
 * layout. bindScrollingItems splits the items by main position into a top and a bottom list, each
 * sorted by item position, picks one scroll interval, and hands each list to bindOrSubmitBanner.
 * That method finds an existing RecyclerView by its tag and resubmits the list to it, or calls
 * addScrollingBanner to create a wrapped RecyclerView, constrain it into the layout and start an
 * endless scroll loop. The loop runs on the main dispatcher and is cancelled when the activity is
 * destroyed.
 */
package api

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding.ActivityHomeBinding
import com.caltalio.android.sdk.cointech.features.data.vo.BaseCampaignChannel
import com.caltalio.android.sdk.cointech.features.ui.adapters.ScrollingItemAdapter
import com.caltalio.android.sdk.cointech.utils.cointechSdkHandleCampaignType
import com.caltalio.lib.traclytics.Utilities.NestedScrollableHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Callback type given to the adapter; it receives the tapped item and returns nothing.
 */
typealias Click<T> = (T) -> Unit

class ScrollingTilesUtils {
    companion object {

        private fun addScrollingBanner(
            binding: ViewBinding,
            context: Context,
            tag: String,
            itemList: List<BaseCampaignChannel>,
            activity: FragmentActivity,
            scrollTime : Long
        ) {
            val constraintSet = ConstraintSet()
            // Yields the campaign list and the container that the new row is inserted into and
            // constrained against.
            val (cropList, root) = when (binding) {
                is ActivityHomeBinding -> binding.rvCampaigns to binding.container
                else -> (binding as ActivityHomeBinding).rvCampaigns to binding.container
            }

            // Copies the container's current constraints first, so applyTo at the end keeps the
            // existing layout and only adds the new row's links.
            constraintSet.clone(root)

            val nestedHost = NestedScrollableHost(context)
            val recyclerView = RecyclerView(context)

            // ConstraintSet addresses views by id, so both views need fresh ids; the tag lets
            // bindOrSubmitBanner find this RecyclerView on later calls.
            nestedHost.id = View.generateViewId()
            recyclerView.id = View.generateViewId()
            recyclerView.tag = tag

            nestedHost.addView(recyclerView)
            // The host is attached before applyTo so the constraints set below have a child view
            // to act on.
            root.addView(nestedHost)

            if (tag == "bottom") {
                if (binding is ActivityHomeBinding) {
                    constraintSet.connect(nestedHost.id, ConstraintSet.TOP, binding.detailsRow.id, ConstraintSet.BOTTOM, 8)
                }
            } else if (tag == "top") {
                if (binding is ActivityHomeBinding) {
                    // A top row sits below the scroll container, and the campaign list is
                    // re-linked below the row so it moves down instead of overlapping.
                    constraintSet.connect(nestedHost.id, ConstraintSet.TOP, binding.scrollContainer.id, ConstraintSet.BOTTOM, 0)
                    constraintSet.connect(cropList.id, ConstraintSet.TOP, nestedHost.id, ConstraintSet.BOTTOM, 0)
                }
            }

            constraintSet.connect(nestedHost.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
            constraintSet.connect(nestedHost.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            // The height comes from the row's constraints, and the width is the binding root's
            // current width in pixels.
            constraintSet.constrainHeight(nestedHost.id, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.constrainWidth(nestedHost.id, (binding as ActivityHomeBinding).root.width)
            constraintSet.applyTo(root)

            // The auto-scroll starts only from this job's completion handler, so the loop reads
            // the adapter after it has been assigned.
            CoroutineScope(Dispatchers.Main).launch {
                recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.adapter = ScrollingItemAdapter(createClickHandler(context, activity))
                (recyclerView.adapter as ScrollingItemAdapter).submitList(itemList)
            }.invokeOnCompletion {
                // Start auto-scrolling once the adapter has been set up
                val scrollJob = CoroutineScope(Dispatchers.Main).launch {
                    // The whole device screen width is the scroll step, so each step moves about
                    // one screen of items.
                    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                    autoScrollCropList(recyclerView, screenWidth, (recyclerView.adapter as ScrollingItemAdapter),scrollTime)
                }
                // Without this observer the while(true) loop would keep running after the activity
                // is gone.
                activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) scrollJob.cancel()
                })
            }
        }

        private fun bindOrSubmitBanner(
            binding: ViewBinding,
            context: Context,
            tag: String,
            itemList: List<BaseCampaignChannel>,
            activity: FragmentActivity,
            scrollTime : Long
        ) {

            val cropList = binding.root.findViewWithTag<RecyclerView>(tag)
            // A row is built only when none is found, or it has no adapter or no items, and there
            // is something to show; an empty list with no row adds nothing. Otherwise the existing
            // adapter gets the new list, even an empty one.
            if(cropList == null || cropList.adapter == null || cropList.adapter?.itemCount == 0){
                if (itemList.isNotEmpty()) {
                    addScrollingBanner(binding, context, tag, itemList, activity, scrollTime)
                }
            } else {
                (cropList.adapter as ScrollingItemAdapter).submitList(itemList)
            }
        }
         /**
          * Scrolls one step per interval until the end, then rotates the list so scrolling can go
          * on; it never returns and stops only when its coroutine is cancelled.
          */
         suspend fun autoScrollCropList(
            recyclerView: RecyclerView,
            screenWidth: Int,
            scrollingItemAdapter: ScrollingItemAdapter,
            scrollTime: Long
        ) {
            while (true) {
                if(recyclerView.canScrollHorizontally(1)) {
                    recyclerView.smoothScrollBy(screenWidth, 0)
                } else {
                    // At the end: rotate the list so the first visible item comes first
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPos != RecyclerView.NO_POSITION) {
                        val currentList = scrollingItemAdapter.currentList
                        // Example: list [A,B,C,D,E] with first visible position 3 becomes
                        // [D,E,A,B,C], so the visible item moves to the front.
                        val firstPart = currentList.subList(0, firstVisibleItemPos)
                        val secondPart = currentList.subList(firstVisibleItemPos, currentList.size)
                        scrollingItemAdapter.submitList(secondPart + firstPart)
                    }
                }
                // A configured scroll time is in seconds, the default one in milliseconds
                if(scrollTime != 2000L){
                    // Example: a scrollTime of 5 waits 5000 ms, while the default of 2000 waits
                    // 2000 ms.
                    delay(1000 * scrollTime)
                }else{
                    delay(scrollTime)
                }
            }
        }

        /**
         * Each tapped item is forwarded with the activity, the context and null as the last
         * argument.
         */
        fun createClickHandler(context: Context, activity: FragmentActivity): Click<BaseCampaignChannel> =
            { item -> cointechSdkHandleCampaignType(activity, context, item, null) }

        fun bindScrollingItems(
            binding: ViewBinding,
            scrollingItemList: List<BaseCampaignChannel>,
            context: Context,
            activity: FragmentActivity
        ) {
            val topItemList = scrollingItemList.filter { it.mainPosition == "top" }.sortedBy { it.itemPosition }
            val bottomItemList = scrollingItemList.filter { it.mainPosition == "bottom" }.sortedBy { it.itemPosition }
            // The first item with a positive scroll time sets the interval for both rows; if none
            // has one, the 2000 default applies. Example: times [null, 0, 4, 7] give 4.
            var scrollTime : Long = 2000
            for (item in scrollingItemList) {
                if((item.scrollTime ?: 0) > 0){
                    scrollTime = item.scrollTime!!.toLong()
                    break
                }
            }
            // Both rows are always bound, so an empty list still clears an existing row's items.
            bindOrSubmitBanner(binding, context, "top", topItemList, activity, scrollTime = scrollTime)
            bindOrSubmitBanner(binding, context, "bottom", bottomItemList, activity, scrollTime = scrollTime)
        }
    }
}
