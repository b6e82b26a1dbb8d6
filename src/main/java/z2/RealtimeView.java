package z2;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.database.DataSnapshot;

import org.json.JSONObject;

/** The live-tracking screen as its presenter drives it. */
public interface RealtimeView {
    Context _getApplicationContext();

    Context getActivityContext();

    String getString(int resId);

    int getSelectedTractorId();

    View getViewToFocus(int step);

    void addMarker(MarkerOptions markerOptions);

    void onConnectionChanged(boolean connected);

    void onStatusData(DataSnapshot dataSnapshot);

    void onRealtimeData(JSONObject data);

    void showMessage(String message);
}
