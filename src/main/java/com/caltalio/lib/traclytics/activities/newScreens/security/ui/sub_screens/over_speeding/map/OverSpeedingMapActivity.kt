/*
 * Shows over-speeding alerts as horizontally paged cards over a map, and the marker follows the
 * card the user settles on. onCreate reads the alert list and a start index from the intent.
 * initUI then fills the adapter, and attachAllListeners wires scrolling and the first scroll.
 * getMarkerLocation and getMapFragmentId supply the map base screen's marker position and fragment
 * container.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.over_speeding.map

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import api.AppConstants
import app.databinding.ActivityOverSpeedingMapBinding
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.OverSpeedingModel
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.MapActivity
import com.google.android.gms.maps.model.LatLng

class OverSpeedingMapActivity : MapActivity() {
    private lateinit var binding: ActivityOverSpeedingMapBinding
    private lateinit var adapter: OverSpeedingMapAdapter
    private lateinit var list1: ArrayList<OverSpeedingModel>
    private lateinit var smoothScroller: LinearSmoothScroller
    /**
     * The alert to open on. It stays 0 when the intent has no KEY_LIST_INDEX, and later scrolling
     * does not change it.
     */
    private var index: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_over_speeding_map)
        if (intent.hasExtra(AppConstants.KEY_OVER_SPEED_LIST)) {
            list1 = intent.getSerializableExtra(AppConstants.KEY_OVER_SPEED_LIST)
                    as ArrayList<OverSpeedingModel>
             // Get the list
            index = intent.getIntExtra(AppConstants.KEY_LIST_INDEX, 0) // Get the item index

        } else {
            // Close the screen when no list was passed
            finish()
            // Returning here keeps initUI from reading list1, which has not been initialised.
            return
        }
        initUI()
    }

    private fun initUI() {
        title = getString(StringResourceIds.overspeeding_alert_title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        adapter = OverSpeedingMapAdapter()
        binding.recyclerView.adapter = adapter
        adapter.differ.submitList(list1)
        attachAllListeners()
    }

    private fun attachAllListeners() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Acts only once scrolling stops, so the marker moves once per settled card and
                // not on every frame. With the snap helper below, the first visible item is the
                // card that snapped into place.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val visibleItem = adapter.getItemByPosition(firstVisibleItemPosition)
                    updateMarkerLocation(visibleItem.latitude, visibleItem.longitude)

                }
            }
        })
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        // Scrolls to the card at index and snaps its start edge into place. For example, index 3
        // brings the fourth alert into view, and the idle callback above then moves the marker to
        // it.
        smoothScroller.targetPosition = index
        binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    override fun getMarkerLocation(): LatLng {
        val pl = list1.get(index)
        return LatLng(pl.latitude, pl.longitude)
    }

    override fun getMapFragmentId(): Int {
        return binding.fragmentContainer.id
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }
}
