/*
 * Fills a Google Maps info window for a location marker with a name and address read from the
 * marker's JSON tag. getInfoWindow returns null, so the map keeps its default frame and asks
 * getInfoContents for the inside. That method inflates a fresh layout on each call.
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

public class OnsiteLocationInfoWindow implements GoogleMap.InfoWindowAdapter {


    private Context context;

    public OnsiteLocationInfoWindow(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The context must be an Activity, because its layout inflater is taken through a cast.
        View view = ((Activity) context)
                .getLayoutInflater()
                .inflate(LayoutIds.info_window_onsite_location, null);

        TextView nameTextView = view.findViewById(IdResources.name);
        TextView addressTextView = view.findViewById(IdResources.address);

        if(marker != null && marker.getTag() != null){
            JSONObject object = (JSONObject) marker.getTag();

            try {
                nameTextView.setText(object.getString("name"));
                addressTextView.setText(object.getString("address"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return view;
    }
}
