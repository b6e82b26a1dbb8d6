/*
 * Shows the user's position and a set of service stations on a Google map, and returns the station
 * the user picks to the screen that started it. onCreate reads a JSON array string and a LatLng
 * from the intent and then requests the map. onMapReady installs the info window adapter and click
 * listener and registers the loaded callback. onMapLoaded then places the markers and fits the
 * camera to them. Choosing a station's info window sends back its name and id; back and up return
 * RESULT_CANCELED.
 */
package com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.MahindraOnsiteService;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.caltalio.lib.traclytics.DrawableIds;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import api.TractorDataHelper;

import logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import maps.InfoWindowAdapter;

public class LocateServiceStation extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapLoadedCallback {

    private GoogleMap map;
    /**
     * Read from the "currentLocation" extra in onCreate; addStationMarkers uses it for the first
     * marker and the first bounds point.
     */
    private LatLng currentLocation;
    private JSONArray stationArray;
    /**
     * Collects every marker position so the camera can frame them all; it is created in onCreate,
     * before setupMap, so it exists before any marker is added.
     */
    private LatLngBounds.Builder boundsBuilder;

    /**
     * Fits the builder's bounds with 100 pixels of padding, and does nothing while no map has been
     * assigned yet.
     */
    private void moveCameraToBounds(GoogleMap map, LatLngBounds.Builder builder) {
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));
        }
    }

    /**
     * setRetainInstance keeps the map fragment across configuration changes, and getMapAsync
     * reports back to onMapReady on this activity.
     */
    private void setupMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(IdResources.map_fragment);
        mapFragment.setRetainInstance(true);
        mapFragment.getMapAsync(this);
    }

    /**
     * The user marker is added first, so the bounds contain it even if every station fails to
     * parse. Each station's "Latitude" and "Longitude" strings are parsed to doubles, and a
     * station whose JSON lookup throws is skipped.
     */
    private void addStationMarkers(JSONArray array) {
        Drawable servicingDrawable = ContextCompat.getDrawable(this, DrawableIds.ic_marker_servicing_onsite);

        Drawable userLocationDrawable = ContextCompat.getDrawable(this, DrawableIds.ic_marker_user_onsite);

        Logger.log("LOCATION Lat %s Lng %s", currentLocation.latitude, currentLocation.longitude);

        //Location marked is current user's location
        map.addMarker(new MarkerOptions()
                .position(currentLocation)
                .title(getString(StringResourceIds.user_location_onsite))
                .icon(TractorDataHelper.drawableToDescriptor(userLocationDrawable)));

        boundsBuilder.include(currentLocation);

        //Loop through all the received service stations and add the marker data to each one of them
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject stationObject = array.getJSONObject(i);
                double latitude = Double.parseDouble(stationObject.getString("Latitude"));
                double longitude = Double.parseDouble(stationObject.getString("Longitude"));
                LatLng latLng = new LatLng(latitude, longitude);
                boundsBuilder.include(latLng);
                Marker marker = map.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(TractorDataHelper.drawableToDescriptor(servicingDrawable)));
                //Set the current station object as the marker's Tag, so that it could be retrieved later
                // in OnInfoWindowClickListener
                marker.setTag(stationObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //Update the camera so that all the markers are inside the visible part of the map
            moveCameraToBounds(map, boundsBuilder);
        }
    }

    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_CANCELED with no data, so the caller receives no station.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_locate_service_station);
        setupActionBar();
        // The same not-found toast covers three cases: no extras, an empty array, and an
        // unparsable string. In the last case stationArray stays null, so onMapLoaded adds no
        // markers.
        if (getIntent().getExtras() != null) {
            String stationArrayStr = getIntent().getStringExtra("stationArray");
            currentLocation = getIntent().getParcelableExtra("currentLocation");
            try {
                stationArray = new JSONArray(stationArrayStr);
                if (stationArray.length() == 0) {
                    Toast.makeText(this, StringResourceIds.service_stations_not_found, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                Toast.makeText(this, StringResourceIds.service_stations_not_found, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(this, StringResourceIds.service_stations_not_found, Toast.LENGTH_SHORT).show();
        }
        //Maps will be setup once the map become ready. After that, the service stations will be marked on the map
        boundsBuilder = new LatLngBounds.Builder();
        setupMap();
    }

    @Override
    public void onMapLoaded() {
        // With no stations, no markers are added at all, not even the user's, and the camera is
        // never moved.
        if (stationArray != null && stationArray.length() > 0) {
            addStationMarkers(stationArray);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        // The markers wait for onMapLoaded rather than onMapReady because newLatLngBounds without
        // a size requires a map view that has already been laid out.
        map.setOnMapLoadedCallback(this);

        InfoWindowAdapter infoWindowAdapter = new InfoWindowAdapter(this);
        map.setInfoWindowAdapter(infoWindowAdapter);

        //Listen for click events on the info window that appeared for each of the service station markers
        map.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                // The user-location marker has no tag, so clicking its info window does nothing.
                if (marker != null && marker.getTag() != null) {
                    //The Tag of the marker contains the corresponding service station object
                    JSONObject result = (JSONObject) marker.getTag();
                    Intent data = new Intent();
                    //Return the station's name and id to the calling screen, using setResult()
                    try {
                        // Both "ServiceStationName" and "ServiceStationId" must be present; if
                        // either is missing, the screen finishes with RESULT_CANCELED instead.
                        data.putExtra("result", result.getString("ServiceStationName"));
                        data.putExtra("id", result.getInt("ServiceStationId"));
                        setResult(RESULT_OK, data);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        setResult(RESULT_CANCELED, data);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button cancels like back, but the event is still passed to super.
        if (id == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
