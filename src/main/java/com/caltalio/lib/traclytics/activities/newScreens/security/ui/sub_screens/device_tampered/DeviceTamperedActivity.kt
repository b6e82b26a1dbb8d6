/*
 * Shows one device-tampered alert on a map screen. onCreate inflates the data-bound layout, reads
 * a MapDataModel from the "data" intent extra and binds it to the layout and toolbar, or closes
 * the screen if the extra is absent. initViews then sets the title, icon and formatted time, and
 * wires the button to move the camera. The MapActivity base class uses the overrides to find the
 * map fragment and the marker position, which comes from the model's latitude and longitude.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.ui.sub_screens.device_tampered

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import api.ImageLoader
import api.TimestampFormatter
import app.databinding.ActivityDeviceTamperedBinding
import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.activities.newScreens.security.domain.models.MapDataModel
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.MapActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class DeviceTamperedActivity : MapActivity() {

    private lateinit var binding: ActivityDeviceTamperedBinding
    private lateinit var mapDataModel: MapDataModel

    private fun initViews() {
        title = getString(StringResourceIds.device_tampered_alert)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        ImageLoader.load(
            binding.mapToolbar.ivIcon,
            mapDataModel.iconUrl
        )
        binding.mapToolbar.subtitleText.text = TimestampFormatter.format(mapDataModel.time)

        binding.fab.setOnClickListener { moveCameraToUserLocation() }
    }

    override fun getMapFragmentId(): Int = IdResources.map

    /**
     * Reads the lateinit mapDataModel, so calling it before onCreate assigns the model throws an
     * uninitialized-property exception.
     */
    override fun getMarkerLocation(): LatLng =
        LatLng(mapDataModel.latitude, mapDataModel.longitude)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, LayoutIds.activity_device_tampered)

        if (intent.hasExtra("data")) {
            mapDataModel = intent.getParcelableExtra("data")!!
            binding.lifecycleOwner = this
            binding.mapData = mapDataModel
            binding.mapToolbar.mapData = mapDataModel
        } else {
            finish()
            // Returning here skips initViews, which would otherwise read the unassigned
            // mapDataModel and throw.
            return
        }

        initViews()
    }

    override fun onMapReadyNew(googleMap: GoogleMap) {
        super.onMapReadyNew(googleMap)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow that initViews enables arrives here as android.R.id.home and acts like
        // Back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
