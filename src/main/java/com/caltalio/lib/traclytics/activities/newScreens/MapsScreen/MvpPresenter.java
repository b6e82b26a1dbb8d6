package com.caltalio.lib.traclytics.activities.newScreens.MapsScreen;

import com.caltalio.lib.traclytics.models.MarkerInformation;
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Calendar;

import app.event.MapsModel;
import app.event.MapsView;

/** What the trips screen asks of its presenter (TripsMapsPresenter names it MvpPresenter, in this package). */
public interface MvpPresenter<V extends MapsView, I extends MapsModel>
        extends com.caltalio.lib.traclytics.base.MvpPresenter<V, I> {
    void loadDayData(String currentDateId, boolean isNetworkAvailable);

    void fetchDaySummary(int deviceId, Calendar date);

    void fetchDayRouteDetails(int deviceId, Calendar calendar, int detailsFlag);

    void selectDay(String dateId);

    void showDayForComputation(String currentDateId, int computationId);

    void subscribeToComputation(String decryptedKey);

    void unsubscribeComputation();

    void disposeCalls();

    void setMapListeners(GoogleMap googleMap);

    void onMarkerInfoClicked(Marker marker);

    void setMarkerClickBlocked(boolean blocked);

    void saveMarkerTag(Marker marker, MarkerInformation markerInformation, String tag);

    LatLng getLastUsedLatLng();

    void registerIssue(int deviceId, TicketDetails ticketDetails);
}
