package infowindow;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.LayoutIds;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import org.json.JSONObject;

/** The info window of a service request's markers: the name and address the marker carries as its tag. */
public class MarkerInfoAdapter implements GoogleMap.InfoWindowAdapter {
    private final Activity activity;

    public MarkerInfoAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        if (!(marker.getTag() instanceof JSONObject)) return null;
        JSONObject place = (JSONObject) marker.getTag();
        View view = activity.getLayoutInflater().inflate(LayoutIds.info_window_onsite_location, null);
        ((TextView) view.findViewById(IdResources.name)).setText(place.optString("name"));
        ((TextView) view.findViewById(IdResources.address)).setText(place.optString("address"));
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
