/*
 * Base activity that hosts a Google map fragment, shows one movable marker at a location the
 * subclass supplies, and tracks the device location. onStart finds the fragment by the subclass's
 * id, asks for the map asynchronously, moves the watermark and registers one listener for both GPS
 * and network updates; onStop unregisters it. Each location fix is stored, added to a bounds
 * builder used by moveCameraToUserLocation, and passed on to an optional UserLocationListener. If
 * permission is missing it is requested: a grant restarts updates and makes the next fix re-centre
 * the camera, and a denial shows a Snackbar that links to app settings.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.IntegerRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.caltalio.lib.traclytics.DrawableIds
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.base.BaseActivity2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.caltalio.lib.traclytics.IdResources

/**
 * Subclasses supply the fragment id and the initial marker position. map is only set in
 * onMapReady, so methods that use it without an isInitialized check must not run before then.
 */
abstract class MapActivity : BaseActivity2(), OnMapReadyCallback {

    /**
     * Created on the first fix and never reset, so the bounds cover every fix collected since
     * then.
     */
    private var boundBuilder: LatLngBounds.Builder? = null
    /**
     * Set by a permission grant; the next fix that arrives with a ready map clears it and moves
     * the camera to the user one time.
     */
    private var fromLocationPermission: Boolean = false
    /**
     * Both lateinit fields are assigned in startCapturingLocationChanges, which onStart always
     * calls before onStop can read them.
     */
    private lateinit var locationListener: LocationListener
    private lateinit var locationManager: LocationManager
    /**
     * setUserLocationListener and observeUserLocation both assign this, and
     * removeUserLocationListener clears it.
     */
    private var userLocationListener: UserLocationListener? = null
    private var userLocation: Location? = null
    /**
     * Request code that onRequestPermissionsResult matches to recognise this activity's location
     * prompt.
     */
    private val MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1101
    private lateinit var map: GoogleMap
    private var mapFragment: SupportMapFragment? = null
    private lateinit var markerOptions: MarkerOptions
    private var markerLocation: LatLng? = null
    /**
     * The single marker; updateMarkerLocation moves it instead of adding another.
     */
    private var myMarker: Marker? = null

    /**
     * setMarkerIcon replaces this, but the new icon only affects markers created afterwards
     * because an existing marker only gets its position changed.
     */
    private var markerIcon: BitmapDescriptor =
        BitmapDescriptorFactory.fromResource(DrawableIds.ic_tractor_red)

    @IdRes
    abstract fun getMapFragmentId(): Int

    abstract fun getMarkerLocation(): LatLng?

    interface UserLocationListener {
        fun onLocationChanged(location: Location)
        fun onStatusChanged(provider: String?, status: Int, extras: Bundle?)
        fun onProviderEnabled(provider: String)
        fun onProviderDisabled(provider: String)
    }

    fun setUserLocationListener(userLocationListener: UserLocationListener?) {
        this.userLocationListener = userLocationListener
    }

    /**
     * Finds the Snackbar's text view by IdResources.snackbar_text and sets its line limit so a
     * long message can wrap.
     */
    private fun changeMaxLinesOnSnackbar(maxLines: Int, snackbar: Snackbar) {
        val snackBarView = snackbar.view
        val textView =
            snackBarView.findViewById<View>(IdResources.snackbar_text) as TextView
        textView.maxLines = maxLines
    }

    /**
     * Returns true if either fine or coarse location is granted. Only when both are missing does
     * it send the request and return false; the answer arrives later in
     * onRequestPermissionsResult.
     */
    private fun checkLocationPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) !=
            PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
            false
        } else {
            true
        }
    }

    /**
     * Opens the system details screen for this app's package in a new task that is kept out of
     * history and recents.
     */
    private fun openPhoneSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.data = Uri.parse("package:$packageName")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    /**
     * Builds a new listener on each call and registers it with both the GPS and the network
     * provider at 0 ms and 0 m, so every fix either provider reports is delivered.
     */
    private fun startCapturingLocationChanges() {
        locationListener = object : LocationListener {
            // Stores the fix, extends the bounds, then forwards it. The listener is read on each
            // call, so a later set or remove takes effect at once.
            override fun onLocationChanged(newLocation: Location) {
                userLocation = newLocation
                updateUserMarkerAndLatLongBounds(newLocation)
                getUserLocationListener()?.onLocationChanged(newLocation)
            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
                getUserLocationListener()?.onStatusChanged(provider, status, extras)
            }

            override fun onProviderEnabled(provider: String) {
                getUserLocationListener()?.onProviderEnabled(provider)
            }

            override fun onProviderDisabled(provider: String) {
                getUserLocationListener()?.onProviderDisabled(provider)
            }
        }
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Without permission requestLocationUpdates throws SecurityException. It is only printed,
        // so no updates arrive until a grant calls this method again.
        try {
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                0,
                0f,
                locationListener
            )
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                0,
                0f,
                locationListener
            )
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    /**
     * Moves the existing marker, or on the first call creates one with the current markerIcon. It
     * then animates the camera to the point, at zoom 17 by default. Needs onMapReady to have run.
     */
    open fun updateMarkerLocation(lat: Double, lng: Double, zoom: Float = 17F) = with(this) {
        val latLng = LatLng(lat, lng)
        myMarker = myMarker?.apply {
            position = latLng
        } ?: run {
            markerOptions = MarkerOptions().position(latLng).icon(markerIcon)
            map.addMarker(markerOptions)
        }
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
        return@with Unit
    }

    /**
     * Runs on every fix. If neither permission is held it asks again and stops. Otherwise it turns
     * on the my-location layer once the map exists, adds the point to the bounds, and uses up
     * fromLocationPermission to centre on the user.
     */
    private fun updateUserMarkerAndLatLongBounds(userLocation: Location) = with(this) {
        if (!checkLocationPermission()) return@with Unit
        if (::map.isInitialized) map.isMyLocationEnabled = true
        val userLatLong = LatLng(userLocation.latitude, userLocation.longitude)
        boundBuilder = boundBuilder ?: LatLngBounds.Builder()
        boundBuilder?.include(userLatLong)
        if (fromLocationPermission && ::map.isInitialized) {
            fromLocationPermission = false
            moveCameraToUserLocation()
        }
        return@with Unit
    }

    /**
     * markerLocation is read before getMapAsync so that onMapReady can place the first marker.
     */
    override fun onStart() {
        super.onStart()
        markerLocation = getMarkerLocation()
        // The cast throws if the id does not resolve to a SupportMapFragment.
        mapFragment = supportFragmentManager.findFragmentById(getMapFragmentId()) as SupportMapFragment
        mapFragment?.getMapAsync(this)

        /** Move Google Logo To top left */
        setGoogleLogo()
        startCapturingLocationChanges()
        // Keeps the screen on while the activity is started; onStop clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        // Stops the updates that were started in onStart.
        locationManager.removeUpdates(locationListener)
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun getUserLocationListener(): UserLocationListener? {
        return userLocationListener
    }

    /**
     * Animates to fit all collected fixes with 100 px of padding. The permission result is
     * ignored, so only a missing bounds builder (no fix yet) skips the move.
     */
    fun moveCameraToUserLocation() {
        checkLocationPermission().let {
            boundBuilder?.let { bound ->
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bound.build(), 100))
            }
        }
    }

    /**
     * Same effect as setUserLocationListener.
     */
    fun observeUserLocation(userLocationListener: UserLocationListener) {
        this.userLocationListener = userLocationListener
    }

    /**
     * onMapReady Callback
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // Stores the map, then places the first marker and zooms to 17 if the subclass gave a
        // position. onMapReadyNew then applies the map settings, so subclasses override that
        // method rather than this one.
        this.map = googleMap
        markerLocation?.let {
            markerOptions = MarkerOptions().position(it).icon(markerIcon)
            myMarker = map.addMarker(markerOptions)
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 17f))
        }
        onMapReadyNew(map)
    }

    /**
     * Default styling: hybrid imagery, zoom gestures on, and the compass, zoom buttons and
     * my-location button hidden. An override replaces all of this unless it calls super.
     */
    open fun onMapReadyNew(googleMap: GoogleMap) {
        googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        googleMap.uiSettings.isZoomGesturesEnabled = true
        googleMap.uiSettings.isCompassEnabled = false
        googleMap.uiSettings.isZoomControlsEnabled = false
        googleMap.uiSettings.isMyLocationButtonEnabled = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, which is fine location in the array that was
        // requested. A grant sets the flag so the next fix re-centres, then restarts updates.
        if (requestCode == MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fromLocationPermission = true
                startCapturingLocationChanges()
            } else {
                // The Snackbar stays until it is dismissed, and its SETTINGS action opens the app
                // details screen where permission can be granted by hand.
                val snackbar = Snackbar.make(
                    findViewById(android.R.id.content),
                    StringResourceIds.permission_denied_snackbar,
                    Snackbar.LENGTH_INDEFINITE
                ).setAction("SETTINGS") {
                    openPhoneSettings()
                }
                changeMaxLinesOnSnackbar(3, snackbar)

                snackbar.show()
            }
        }
    }


    /**
     * The corner of the map fragment that setGoogleLogo pins the watermark to.
     */
    enum class GoogleLogo {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    fun removeUserLocationListener() {
        userLocationListener = null
    }

    /**
     * Returns false while mapFragment is null. Otherwise it finds the view tagged GoogleWatermark
     * and rewrites its RelativeLayout rules. Each branch sets the two edges it wants and clears
     * the opposite two with 0, so repeated calls leave no conflicting rules. The cast throws if
     * that view is missing or has other layout params.
     */
    fun setGoogleLogo(googleLogo: GoogleLogo = GoogleLogo.TOP_LEFT): Boolean = with(this) {

        val mapFragment = mapFragment ?: return@with false

        val googleWatermarkView =
            mapFragment.view?.findViewWithTag<View>("GoogleWatermark")

        val layoutParams =
            googleWatermarkView?.layoutParams as RelativeLayout.LayoutParams
        when (googleLogo) {
            GoogleLogo.TOP_LEFT -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            }
            GoogleLogo.TOP_RIGHT -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            GoogleLogo.BOTTOM_LEFT -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            }
            GoogleLogo.BOTTOM_RIGHT -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            }
        }
        googleWatermarkView!!.layoutParams =
            layoutParams
        return@with true
    }

    /**
     * Only markers created after this call use the new icon.
     */
    fun setMarkerIcon(@IntegerRes res: Int) {
        markerIcon = BitmapDescriptorFactory.fromResource(res)
    }

    /**
     * Unlike the overload without a zoom argument, this centres on the last stored fix at the
     * given zoom instead of fitting the bounds. It does nothing before the first fix and may
     * prompt for permission.
     */
    fun moveCameraToUserLocation(zoom: Float) {
        checkLocationPermission()
        userLocation?.let {
            map.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        it.latitude,
                        it.longitude
                    ), zoom
                )
            )
        }
    }
}
