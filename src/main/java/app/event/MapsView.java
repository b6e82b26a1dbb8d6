package app.event;

import android.content.Context;
import android.view.View;

import com.caltalio.lib.traclytics.DBModels.Patches_V3.Detailed.DayRouteDetails;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.DaySummary;
import com.caltalio.lib.traclytics.base.ViewWrapper;
import com.caltalio.lib.traclytics.models.MarkerInformation;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;

/** The trips screen as its presenter (TripsMapsPresenter) drives it. */
public interface MapsView extends ViewWrapper {
    Context _getActivityContext();

    Context _getApplicationContext();

    String getCurrentDateId();

    View getViewForStep(int step);

    void showMessage(int resId);

    void showMessageResource(int resId, boolean inProgress);

    void updateProgressStatus(String status, boolean inProgress);

    void bindDaySummary(DaySummary daySummary);

    void onDaySummaryLoaded(DaySummary daySummary, boolean tagsOnly);

    void setSelectedDate(String date);

    void showNoDataMessage();

    void clearMap();

    void resetRouteView();

    void addMarker(LatLng latLng, MarkerInformation markerInformation);

    void drawRoute(ArrayList<LatLng> points, int commuteId);

    void plotDayRoute(DayRouteDetails dayRouteDetails);

    void hideReplayControls();

    void onEventsUpdated();

    void showScreenHeader();

    void showMarkerInfo(Marker marker);

    void showMarkerDetails(Marker marker);

    void dismissMarkerInfoIfShown();

    void onMarkerSelected(Marker marker);

    void onMarkerFocused(Marker marker);

    void openMarkerTagDialog(MarkerInformation markerInformation);

    void setMarkerInformation(Marker marker, MarkerInformation markerInformation);

    void clearHighlight();

    void resumeDeferredWork();

    void resumePendingTasks();

    void updateDeleteControls(boolean show);

    void showDeleteWarning();

    void showTagProgress();

    void dismissDialog();

    void onTagSaved(String tag);

    void showIssueMessage(String message);
}
