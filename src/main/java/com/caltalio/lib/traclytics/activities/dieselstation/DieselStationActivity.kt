package com.caltalio.lib.traclytics.activities.dieselstation

import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import api.TraclyticsApi
import api.UiHelper
import com.caltalio.lib.traclytics.IdResources
import com.caltalio.lib.traclytics.LayoutIds
import com.caltalio.lib.traclytics.StringConstants
import com.caltalio.lib.traclytics.StringResourceIds
import com.caltalio.lib.traclytics.base.BaseActivity2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.Locale

// The diesel stations near the user's last known location, from the nearby-places web search, nearest first
class DieselStationActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<app.databinding.BaseDataBinding>(this, LayoutIds.activity_diesel_station)
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        val here = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) ?: return
        val url = TraclyticsApi.url("https://maps.googleapis.com/maps/api/place/nearbysearch/json?location=" +
                "${here.latitude},${here.longitude}&radius=$RADIUS&type=gas_station&key=${StringConstants.MAP_API_KEY}")
        OkHttpClient().newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread { UiHelper.showMessage(findViewById(android.R.id.content), getString(StringResourceIds.no_internet_connection_in_your_phone), true) }
            }

            override fun onResponse(call: Call, response: Response) {
                val results = response.use { JSONObject(it.body!!.string()).getJSONArray("results") }
                runOnUiThread { showStations(here, results) }
            }
        })
    }

    private fun showStations(here: Location, results: JSONArray) {
        val list = findViewById<LinearLayout>(IdResources.ll_container)
        val stations = (0 until results.length()).map { results.getJSONObject(it) }.map { station ->
            val location = station.getJSONObject("geometry").getJSONObject("location")
            val there = Location("").apply { latitude = location.getDouble("lat"); longitude = location.getDouble("lng") }
            station to here.distanceTo(there)
        }.sortedBy { it.second }
        for ((station, meters) in stations) {
            val row = layoutInflater.inflate(LayoutIds.item_diesel_station, list, false)
            row.findViewById<TextView>(IdResources.tv_station_name).text = station.getString("name")
            row.findViewById<TextView>(IdResources.tv_address).text = station.getString("vicinity")
            row.findViewById<TextView>(IdResources.tv_distance).text =
                getString(StringResourceIds.value_km, String.format(Locale.ENGLISH, "%.1f", meters / 1000))
            list.addView(row)
        }
        if (stations.isEmpty()) list.addView(TextView(this).apply { setText(StringResourceIds.no_data_found) })
    }

    companion object {
        private const val RADIUS = 5000
    }
}
