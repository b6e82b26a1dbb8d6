/*
 * Fills a Google Maps info window for a service-station marker with the station name, branch and
 * first address line from the marker's JSON tag. getInfoWindow returns null, so the default frame
 * is kept and only the contents come from here.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.IdResources;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceStationInfoWindow implements GoogleMap.InfoWindowAdapter {

    private Context context;

    public ServiceStationInfoWindow(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = null;
        // Without a tag no layout is inflated and null is returned, which lets the map show its
        // default contents.
        if(marker != null && marker.getTag() != null){

            // The context must be an Activity, since its layout inflater is reached through a
            // cast.
            view = ((Activity) context)
                    .getLayoutInflater()
                    .inflate(LayoutIds.custom_info_window_service, null);


            TextView serviceStationName = view.findViewById(IdResources.service_station_name);
            TextView serviceStationBranch = view.findViewById(IdResources.service_station_branch);
            TextView serviceStationAddress = view.findViewById(IdResources.service_station_address);

            JSONObject stationJsonObject = (JSONObject) marker.getTag();

            // A missing key stops the filling at that field, and fields set before it stay set.
            try {
                serviceStationName.setText(stationJsonObject.getString("ServiceStationName"));
                serviceStationBranch.setText(stationJsonObject.getString("Branch"));
                serviceStationAddress.setText(stationJsonObject.getString("Address1"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return view;
    }
}
