/*
 * Shows a list of security alerts, passed in through the intent, as a horizontally snapping card
 * list over a Google map. onCreate reads the intent extras into the view model before it builds
 * the list. When the map is ready, it draws the geofence circle and centre marker for the starting
 * alert. Each time the list settles on a card, the map moves to that alert's location, with a zoom
 * level worked out from the radius. The position field is shared by intent parsing, the first
 * scroll, getMarkerLocation and the first circle.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.map

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GeofenceMapBinding
import com.caltalio.lib.traclytics.DrawableIds
import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.MapActivity
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.GeofenceAttributes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class GeofenceMapActivity : MapActivity(), GeofenceAttributes {
    private val viewModel: GeofenceMapViewModel by viewModels()
    private lateinit var binding: GeofenceMapBinding
    private lateinit var adapter: MapAlertsAdapter
    private lateinit var smoothScroller: LinearSmoothScroller
    /**
     * Index into viewModel.alertList of the alert to open first; it is 0 when the intent has no
     * "position" extra.
     */
    private var position = 0

    /**
     * Groups the map state. googleMap is set only in onMapReadyNew, so addUpdateCircle must not
     * run before that callback.
     */
    private val mapView = object {
        lateinit var googleMap: GoogleMap
        lateinit var circleOptions: CircleOptions
        lateinit var circle: Circle
        var geofenceMarker =
            BitmapDescriptorFactory.fromResource(DrawableIds.ic_gps_location_marker_filled)
        var currentZoom = GeofenceAttributes.ZOOM
    }

    override fun getMapFragmentId(): Int {
        return IdResources.map
    }

    /**
     * Returns the coordinates of the alert at position; a position outside the list, such as 5 in
     * a list of 3, throws IndexOutOfBoundsException.
     */
    override fun getMarkerLocation(): LatLng {
        val latitude: Double = viewModel.alertList[position].latitude
        val longitude: Double = viewModel.alertList[position].longitude
        return LatLng(latitude, longitude)
    }

    /**
     * setIntentData must run before initViews, because initViews submits viewModel.alertList and
     * scrolls to position.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_geofence_map)
        setIntentData()
        initViews()
        this.title = getString(StringResourceIds.geofence_alerts)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onMapReadyNew(googleMap: GoogleMap) {
        super.onMapReadyNew(googleMap)
        mapView.googleMap = googleMap
        // Draws the geofence of the starting alert, centred on the geofence's centre rather than
        // on where the alert happened.
        addUpdateCircle(viewModel.alertList[position])
    }

    private fun addUpdateCircle(alerts: SecurityAlerts) {
        // latLng is non-null only when both centre coordinates are present; if either is missing,
        // the else branch shows a toast instead.
        val latLng = alerts.centerLatitude?.let { alerts.centerLongitude?.let { it1 -> LatLng(it, it1) } }
        val radius = alerts.radius

        // For example, a radius of 0.5 draws a 500 m circle, while getAppropriateZoom receives the
        // raw value 0.5.
        if (latLng != null && radius != null) {
            // radius is in kilometres, the circle expects metres
            mapView.circleOptions =
                CircleOptions().center(latLng).radius(radius * 1000)
                    .fillColor(ContextCompat.getColor(this, GeofenceAttributes.CIRCLE_FILL_COLOR))
                    .strokeColor(ContextCompat.getColor(this, GeofenceAttributes.CIRCLE_BORDER_COLOR))
                    .strokeWidth(GeofenceAttributes.BORDER_WIDTH)
            mapView.circle = mapView.googleMap.addCircle(mapView.circleOptions)
            mapView.googleMap.addMarker(MarkerOptions().position(latLng).icon(mapView.geofenceMarker))
            mapView.googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng, GeofenceAttributes.getAppropriateZoom(
                        radius
                    )
                )
            )
        } else {
            Toast.makeText(this, getString(StringResourceIds.invalid_data), Toast.LENGTH_LONG).show()
        }
    }

    private fun initViews() {
        adapter = MapAlertsAdapter()
        binding.geofenceRecycler.adapter = adapter
        adapter.submitList(viewModel.alertList)
        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.geofenceRecycler)

        // Snapping to the start aligns the target card with the left edge, which matches the
        // one-card pages of the PagerSnapHelper.
        smoothScroller = object : LinearSmoothScroller(this) {
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }

        smoothScroller.targetPosition = position
        // The layout manager is read with a safe call, so if the layout sets none, the first
        // scroll is skipped.
        binding.geofenceRecycler.layoutManager?.startSmoothScroll(smoothScroller)

        binding.fabUserLocation.setOnClickListener {
            moveCameraToUserLocation()
        }

        binding.geofenceRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // The map is updated only after scrolling stops, so cards passed during a fling do
                // not move the camera.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val currentVisible =
                        (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // Because the snap helper shows one card per page, the first visible item is
                    // the card the list settled on.
                    val alert: SecurityAlerts = adapter.currentList[currentVisible] as SecurityAlerts
                    if (alert.radius != null) {
                        // This moves the map to the alert's own coordinates, whereas
                        // addUpdateCircle uses the geofence centre.
                        updateMarkerLocation(
                            alert.latitude,
                            alert.longitude,
                            GeofenceAttributes.getAppropriateZoom(alert.radius!!)
                        )
                    } else {
                        Toast.makeText(
                            this@GeofenceMapActivity, getString(StringResourceIds.something_went_wrong), Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        })
    }

    /**
     * The "data" extra holds the SecurityAlerts list and the "position" extra holds the index to
     * open first.
     */
    private fun setIntentData() {
        if (intent.hasExtra("data")) {
            viewModel.alertList = intent.getParcelableArrayListExtra("data")!!
            position = intent.getIntExtra("position", 0)
        } else {
            Toast.makeText(this, getString(StringResourceIds.no_data_found), Toast.LENGTH_LONG).show()
            finish()
        }
        position = intent.getIntExtra("position", 0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onCreate is routed to onBackPressed, so it behaves like the
            // system back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
