/*
 * Lets a user place or edit a circular geofence for a tractor on a Google map and save it through
 * AddGeofenceViewModel. onCreate reads an optional GeofenceDetails parcel under "data", which
 * turns on edit mode, and the "tractor_id" extra. initView then wires the radius slider, the
 * buttons and Places search, and setObserver handles the save result. A shared GeofenceMapState
 * holds the map, centre and radius in km. Each camera stop and each slider change redraws the
 * circle from that state. Saving copies the slider value, the name and the map centre into
 * geofenceDetails before calling saveGeofence.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.add

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.caltalio.android.sdk.cointech.utils.gone
import com.caltalio.android.sdk.cointech.utils.invisible
import com.caltalio.android.sdk.cointech.utils.visible
import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.StringConstants
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.MapActivity
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.geofence.GeofenceAttributes
import com.caltalio.lib.traclytics.base.Resource
import api.AnalyticsTracker
import api.AppConstants
import api.TractorDataHelper
import app.databinding.ActivityAddGeofenceBinding
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.slider.Slider
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener

class AddGeofenceActivity : MapActivity(), PlaceSelectionListener, GeofenceAttributes {

    private val viewModel: AddGeofenceViewModel by viewModels()
    private lateinit var binding: ActivityAddGeofenceBinding
    /**
     * True only when the launching intent carries a "data" parcel; it decides between default
     * values and prefilled ones in initView and onMapReadyNew.
     */
    private var isEdit = false
    /**
     * In edit mode this is replaced by the intent's parcel, otherwise it is a fresh instance; save
     * mutates this same object before passing it on.
     */
    private var geofenceDetails = GeofenceDetails()
    /**
     * Stays null when the intent has no "tractor_id", in which case save only shows the invalid
     * data toast.
     */
    private var tractorId: String? = null
    /**
     * Shared by the camera idle listener, the slider callback and the save handler, so all of them
     * see the same centre and radius.
     */
    private val mapView = GeofenceMapState()

    private fun initView() {
        title = getString(StringResourceIds.geofence_alerts)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupAutocompleteFragment()

        // For a new geofence only the label is set to 1 km; the slider and mapView.radius keep
        // their existing values.
        if (!isEdit) {
            binding.radiusValue.text = String.format(getString(StringResourceIds.value_km), "1")
        } else {
            // In edit mode the stored radius, in km, goes into the map state so the first circle
            // and zoom match the saved geofence.
            mapView.radius = geofenceDetails.radius.toDouble()
            binding.radiusValue.text =
                String.format(getString(StringResourceIds.value_km), "${geofenceDetails.radius}")
            binding.radiusSlider.value = geofenceDetails.radius
            binding.nameEditText.setText("${geofenceDetails.name}")
            // onMapReadyNew later animates the camera to this stored centre.
            mapView.centerLatLong =
                LatLng(geofenceDetails.lat.toDouble(), geofenceDetails.lng.toDouble())
        }
        // The listener gets the binding and this activity so slider moves can update the label,
        // the radius and the map.
        binding.radiusSlider.addOnChangeListener(AddGeofenceSliderListener(binding, this))
        binding.userLocationButton.setOnClickListener {
            moveCameraToUserLocation(GeofenceAttributes.getAppropriateZoom(mapView.radius))
        }
        binding.cancelButton.setOnClickListener { onBackPressed() }
        binding.saveButton.setOnClickListener {
            if (!isEdit) AnalyticsTracker.logEventWithUserId(
                this,
                "geofence_set_firsttime"
            )
            // The button is hidden and a spinner shown until the observer receives SUCCESS or
            // ERROR, which both restore the button.
            binding.saveButton.invisible()
            binding.saveProgress.visible()
            geofenceDetails.radius = binding.radiusSlider.value
            geofenceDetails.name = binding.nameEditText.text.toString()
            geofenceDetails.isLive = true
            // The centre is the last camera idle target, or the stored centre if the camera never
            // stopped, narrowed from Double to Float.
            geofenceDetails.lat = mapView.centerLatLong.latitude.toFloat()
            geofenceDetails.lng = mapView.centerLatLong.longitude.toFloat()
            tractorId?.let {
                viewModel.saveGeofence(
                    geofenceDetails = geofenceDetails,
                    tractorId = it
                )
            }
                ?: run { Toast.makeText(this, getString(StringResourceIds.invalid_data), Toast.LENGTH_SHORT).show() }
        }
    }


    private fun setObserver() {
        // Statuses other than SUCCESS and ERROR fall to the empty branch and leave the UI
        // unchanged.
        viewModel.saveGeofenceState.observe(this) {
            when (it.status) {
                Resource.Status2.SUCCESS -> {
                    binding.saveProgress.gone()
                    binding.saveButton.visible()
                    // Records a flag under KEY_GEOFENCE_ADDED through TractorDataHelper.
                    TractorDataHelper.setSurviveLogout(
                        AppConstants.KEY_GEOFENCE_ADDED, this@AddGeofenceActivity
                    )
                    // The extra tells the caller that an API call was made, alongside RESULT_OK.
                    setResult(RESULT_OK, Intent().putExtra(AppConstants.KEY_API_CALL_TRIGGERED, true))
                    Toast.makeText(
                        this@AddGeofenceActivity,
                        getString(StringResourceIds.data_updated),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }

                Resource.Status2.ERROR -> {
                    binding.saveProgress.gone()
                    binding.saveButton.visible()
                    Toast.makeText(
                        this@AddGeofenceActivity,
                        getString(StringResourceIds.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {}
            }
        }

        // Reads the lazy view model delegate; the value is not used
        viewModel
    }


    private fun setupAutocompleteFragment() {
        // Initialize Places API
        if (!Places.isInitialized()) {
            // The guard stops a second initialisation when Places is already set up in this
            // process.
            Places.initializeWithNewPlacesApiEnabled(applicationContext, StringConstants.MAP_API_KEY)
        }

        val autocompleteFragment =
            supportFragmentManager.findFragmentById(IdResources.place_fragment) as AutocompleteSupportFragment?
        if (autocompleteFragment != null) {

            autocompleteFragment.setOnPlaceSelectedListener(this)
            // Set hint text
            autocompleteFragment.setHint("Search")

            // Specify the fields to return
            autocompleteFragment.setPlaceFields(mapView.placesSDKFields)
            // Limits autocomplete suggestions to the "IN" country code.
            autocompleteFragment.setCountry("IN")
        }
    }

    /**
     * Clearing the map removes every overlay before the new circle is added, so only one circle
     * shows. The radius is in km but CircleOptions takes metres, so 2.5 becomes 2500.
     */
    private fun updateGeofence(centerLatLong: LatLng) {
        mapView.centerLatLong = centerLatLong
        mapView.googleMap.clear()
        mapView.circleOptions = CircleOptions()
            .center(mapView.centerLatLong)
            .radius(mapView.radius * 1000)
            .fillColor(ContextCompat.getColor(this, GeofenceAttributes.CIRCLE_FILL_COLOR))
            .strokeColor(ContextCompat.getColor(this, GeofenceAttributes.CIRCLE_BORDER_COLOR))
            .strokeWidth(GeofenceAttributes.BORDER_WIDTH)
        mapView.circle = mapView.googleMap.addCircle(mapView.circleOptions)

    }


    /**
     * No marker is supplied for this screen.
     */
    override fun getMarkerLocation(): Nothing? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this@AddGeofenceActivity,
                LayoutIds.activity_add_geofence
            )
        isEdit = intent.getParcelableExtra<GeofenceDetails>("data") != null
        if (isEdit) {
            // The !! relies on the null check just above.
            geofenceDetails = intent.getParcelableExtra("data")!!
        }
        tractorId = intent.getStringExtra("tractor_id")
        // initView reads isEdit and geofenceDetails, so the extras must be read before it runs.
        initView()
        setObserver()
    }

    override fun getMapFragmentId(): Int {
        return IdResources.map
    }

    override fun onError(status: Status) {
        Toast.makeText(this, "Place selection failed: " + status.statusMessage, Toast.LENGTH_SHORT)
            .show()

    }


    override fun onMapReadyNew(googleMap: GoogleMap) {
        super.onMapReadyNew(googleMap)
        mapView.googleMap = googleMap
        setGoogleLogo(googleLogo = GoogleLogo.BOTTOM_LEFT)
        // Every camera stop moves the geofence centre to the camera target. This includes stops
        // after the animations for search, user location and slider zoom.
        mapView.googleMap.setOnCameraIdleListener {
            updateGeofence(mapView.googleMap.cameraPosition.target)
        }
        // In edit mode the camera frames the stored centre at a zoom derived from the radius. The
        // resulting idle event then draws the circle.
        if (isEdit) mapView.googleMap.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                mapView.centerLatLong,
                GeofenceAttributes.getAppropriateZoom(mapView.radius)
            )
        )
        else {
            // For a new geofence the first location fix centres the camera. The listener is then
            // removed so later fixes do not pull the camera away from where the user panned.
            observeUserLocation(object : UserLocationListener {
                override fun onLocationChanged(location: Location) {
                    mapView.googleMap.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                location.latitude,
                                location.longitude
                            ), mapView.currentZoom
                        )
                    )
                    removeUserLocationListener()
                }

                override fun onProviderDisabled(provider: String) {}

                override fun onProviderEnabled(provider: String) {}

                override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            })
        }
    }

    override fun onPlaceSelected(place: Place) {
        // The name field is prefilled with the place's display name through a format string, which
        // overwrites any typed name.
        binding.nameEditText.setText(getString(StringResourceIds.formatted_place_data, place.displayName))
        // A place without a location only changes the name. Otherwise the camera move ends in an
        // idle event that recentres the geofence.
        place.location?.let {
            mapView.googleMap.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        it.latitude,
                        it.longitude
                    ), mapView.currentZoom
                )
            )
        }
    }

    companion object {
        @JvmStatic
        fun onRadiusSliderChanged(binding: ActivityAddGeofenceBinding, activity: AddGeofenceActivity, slider: Slider, value: Float, fromUser: Boolean) {
            binding.radiusValue.text =
                String.format(activity.getString(StringResourceIds.value_km), value.toString())
            activity.mapView.radius = value.toDouble()
            activity.updateGeofence(activity.mapView.centerLatLong)
            activity.mapView.googleMap.animateCamera(
                CameraUpdateFactory.zoomTo(GeofenceAttributes.getAppropriateZoom(activity.mapView.radius))
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The toolbar home arrow behaves the same as the cancel button.
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

}
