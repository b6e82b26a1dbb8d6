package maps;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.json.JSONObject;

/** The info window of a service station marker: the station object the marker carries as its tag. */
public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    private final Activity activity;

    public InfoWindowAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (!(marker.getTag() instanceof JSONObject)) return null;
        JSONObject station = (JSONObject) marker.getTag();
        View view = activity.getLayoutInflater().inflate(LayoutIds.custom_info_window_service, null);
        ((TextView) view.findViewById(IdResources.service_station_name)).setText(station.optString("ServiceStationName"));
        ((TextView) view.findViewById(IdResources.service_station_branch)).setText(station.optString("Branch"));
        ((TextView) view.findViewById(IdResources.service_station_address)).setText(station.optString("ServiceStationAddress"));
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
