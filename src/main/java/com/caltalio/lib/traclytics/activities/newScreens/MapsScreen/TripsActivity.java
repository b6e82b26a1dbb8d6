package com.caltalio.lib.traclytics.activities.newScreens.MapsScreen;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.lib.traclytics.ColorRes;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Detailed.DayRouteDetails;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Detailed.PointsOnMap;
import com.caltalio.lib.traclytics.DBModels.Patches_V3.Summary.DaySummary;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.R;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.UserPreferences;
import com.caltalio.lib.traclytics.base.BaseActivity2;
import com.caltalio.lib.traclytics.models.MarkerInformation;
import com.caltalio.lib.traclytics.models.ReplayEvents;
import com.caltalio.lib.traclytics.models.Tractor;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import api.AppConstants;
import api.DateUtils;
import api.TractorDataHelper;
import api.UiHelper;
import app.calendar.decorators.DotDecorator;
import app.data.TractorDayRepository;
import app.dialogs.RequestCallbackDialog;
import app.event.MapsModel;
import app.event.MapsView;
import butterknife.ButterKnife;
import io.realm.Realm;
import io.realm.RealmList;

/** The selected tractor's trips of a day on the map: its patches and commutes, the day's summary, and its replay. */
public class TripsActivity extends BaseActivity2 implements MapsView, OnMapReadyCallback {
    private static final ArrayList<ReplayEvents.ReplayEventInfo> replayEvents = new ArrayList<>();
    private static boolean replayEnabled;
    private static final int[] PLAY_SPEEDS = {1, 2, 4};

    public TripsMapsPresenter<MapsView, MapsModel> presenter;

    LinearLayout statusAndProgress;
    TextView totalTimeForToday;
    TextView jobTime;
    TextView haulageTime;
    TextView areaUnitType;
    TextView totalAreaForToday;
    TextView totalFuelConsumedToday;
    TextView totalDistanceForToday;
    FloatingActionButton fabRecentre;
    TextView textStatusComplete;
    TextView intermediateStatus;
    LinearProgressIndicator linearProgressIndicator;
    TextView tvPercentage;
    MaterialCalendarView materialCalenderView;
    FrameLayout calendarContainer;
    FrameLayout dateSelectorFrame;
    RelativeLayout selectDate;
    TextView month;
    TextView screenName;
    ImageView onboardingHelp;
    FrameLayout markerInfoWindow;
    FrameLayout usageForThePatch;
    FrameLayout timeBreakdown;
    FrameLayout areaBreakdown;
    LinearLayout totalTimeForDayContainer;
    LinearLayout containerFuelConsumption;
    FrameLayout dimmerLayout;
    FrameLayout statusHolder;
    TextView totalTime;
    TextView tripPointTime;
    TextView tvStatus;
    TextView tvPlaySpeed;
    TextView tvAreaAcreValue;
    TextView tvAreaUnit;
    TextView tvAreaAcresUnit;
    TextView tvAreaValue;
    LinearLayout llPlayContainer;
    FloatingActionButton deletePatchFab;
    FloatingActionButton moreInfoFab;
    FloatingActionButton moreOptionsFab;
    TextView deleteTextView;
    TextView moreInfoTextView;
    TextView moreOptionsTextView;
    FloatingActionButton fab1;
    FloatingActionButton fab2;
    FloatingActionButton fab3;
    FloatingActionButton fab4;
    TextView textViewCultivation;
    TextView textViewPloughing;
    TextView textViewRotavation;
    TextView textViewOthers;
    LinearLayout containerArea;
    FrameLayout containerBottom;
    TextView ibReplayTrip;
    TextView ibFastForwardPlay;
    TextView ibCloseTripsPlay;
    View containerTripsReplay;
    ImageButton ibRequestCall;
    FrameLayout dummyAddPatchTrans;
    TextView tvWorkDetails;
    LinearLayout containerMain;
    ConstraintLayout noInternetLayout;
    LottieAnimationView lottieAnimationDownArrow;
    TextView tvNoInternetDescription;
    Chip helpChip;
    Chip areaHelpChip;
    Chip patchMarkedForDeletionChip;
    TextView newTvStartTime;
    TextView newTvEndTime;
    TextView tvOnOffStatusNew;
    TextView tvTimeNew;
    AppCompatImageView ivStatusIconNew;
    AppCompatImageView ivTractorIconNew;
    RelativeLayout llSbIndicator;
    View mapEventCard;
    TextView tvTripsNewIndicator;

    private GoogleMap googleMap;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> routeLines = new ArrayList<>();
    private Calendar selectedDate = Calendar.getInstance();
    private String currentDateId;
    private Marker selectedMarker;
    private DayRouteDetails routeDetails;
    private Marker replayMarker;
    private int replayIndex;
    private int speedIndex;
    private final Handler replayHandler = new Handler(Looper.getMainLooper());
    private final Runnable replayStep = this::showNextReplayPoint;

    /** Whether the screen replays the day (its layout has the replay controls). */
    public static boolean isEnabled() {
        return replayEnabled;
    }

    /** The events of the day being replayed. */
    public static List<ReplayEvents.ReplayEventInfo> getReplayEvents() {
        return replayEvents;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_trips);
        ButterKnife.bind(this);
        replayEnabled = containerTripsReplay != null;
        // The activity graph (app.di.ActivityComponent) builds the same presenter once it is in the build
        presenter = new TripsMapsPresenter<>(new MapsModel(new TractorDayRepository(Realm.getDefaultInstance())));
        presenter.onAttach(this);

        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.map, mapFragment).commitNow();
        mapFragment.getMapAsync(this);

        Collection<CalendarDay> datesWithData = TractorDataHelper.getTractorDatesWithPatches();
        if (datesWithData != null) {
            materialCalenderView.addDecorator(new DotDecorator(getResources().getColor(ColorRes.color_md_green_700), datesWithData));
        }
        materialCalenderView.setOnDateChangedListener((widget, date, selected) -> selectDay(date.getCalendar()));
        selectDate.setOnClickListener(v -> calendarContainer.setVisibility(
                calendarContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        fabRecentre.setOnClickListener(v -> moveCamera(presenter.getLastUsedLatLng()));
        deletePatchFab.setOnClickListener(v -> {
            if (selectedMarker != null) presenter.deleteThePatch(((MarkerInformation) selectedMarker.getTag()).getId());
        });
        moreInfoFab.setOnClickListener(v -> {
            if (selectedMarker != null) presenter.onMarkerInfoClicked(selectedMarker);
        });
        fab1.setOnClickListener(v -> saveTag(textViewCultivation));
        fab2.setOnClickListener(v -> saveTag(textViewPloughing));
        fab3.setOnClickListener(v -> saveTag(textViewRotavation));
        fab4.setOnClickListener(v -> saveTag(textViewOthers));
        ibReplayTrip.setOnClickListener(v -> startReplay());
        ibFastForwardPlay.setOnClickListener(v -> {
            speedIndex = (speedIndex + 1) % PLAY_SPEEDS.length;
            tvPlaySpeed.setText(PLAY_SPEEDS[speedIndex] + "x");
        });
        ibCloseTripsPlay.setOnClickListener(v -> stopReplay());
        ibRequestCall.setOnClickListener(v -> RequestCallbackDialog.newInstance(AppConstants.SELECTED_DEVICE_PK + "",
                DateUtils.formatDate(selectedDate)).show(getSupportFragmentManager(), "request_call_back"));

        Tractor tractor = TractorDataHelper.findTractorByDevicePk(AppConstants.SELECTED_DEVICE_PK, this);
        if (tractor != null && tractor.getFb_key() != null && !tractor.getFb_key().isEmpty()) {
            presenter.subscribeToComputation(TractorDataHelper.decryptKey(tractor.getFb_key(), this));
        }
        selectDay(selectedDate);
        if (getIntent().hasExtra("TRIPS_FLOW")) {
            showFlowStep(presenter.getTutorialSteps(getIntent().getStringExtra("EXTRA_FLOW_NUMBER")), 0, presenter::getTutorialOption);
        }
    }

    @Override
    protected void onDestroy() {
        replayHandler.removeCallbacks(replayStep);
        presenter.unsubscribeComputation();
        presenter.disposeCalls();
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void networkStateChanged(boolean isConnected) {
        noInternetLayout.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        presenter.setMapListeners(map);
        moveCamera(presenter.getLastUsedLatLng());
        presenter.loadDayData(currentDateId, true);
    }

    /** Shows the day: first what is stored, then what the backend answers. */
    private void selectDay(Calendar date) {
        selectedDate = date;
        currentDateId = DateUtils.getDateId(date, AppConstants.SELECTED_DEVICE_PK);
        calendarContainer.setVisibility(View.GONE);
        stopReplay();
        clearMap();
        resetRouteView();
        setSelectedDate(DateUtils.formatDate(date));
        presenter.selectDay(currentDateId);
        presenter.loadDayData(currentDateId, true);
        if (TractorDataHelper.isNetworkConnected(this)) {
            presenter.fetchDaySummary(AppConstants.SELECTED_DEVICE_PK, date);
        }
    }

    private void saveTag(TextView label) {
        if (selectedMarker != null) {
            presenter.saveMarkerTag(selectedMarker, (MarkerInformation) selectedMarker.getTag(), label.getText().toString());
        }
    }

    private void moveCamera(LatLng latLng) {
        if (googleMap != null) googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
    }

    private static Set<String> deletedPatches(Context context) {
        return new HashSet<>(UserPreferences.getDeletedPatchIds(context));
    }

    private void showTagOptions(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        for (View view : new View[]{fab1, fab2, fab3, fab4, textViewCultivation, textViewPloughing, textViewRotavation, textViewOthers}) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public Context _getActivityContext() {
        return this;
    }


    @Override
    public String getCurrentDateId() {
        return currentDateId;
    }

    @Override
    public View getViewForStep(int step) {
        if (step == 1 || step == 2 || step == 9) return containerBottom;
        if (step == 4 || step == 5 || step == 7) return totalTimeForDayContainer;
        return containerMain;
    }

    @Override
    public void showLoading(int resId) {
        showLoading(getString(resId));
    }

    @Override
    public void showMessage(String message) {
        UiHelper.showMessage(findViewById(android.R.id.content), message, false);
    }

    @Override
    public void onError(int resId) {
        showMessage(resId);
    }

    @Override
    public void showMessageResource(int resId, boolean inProgress) {
        updateProgressStatus(getString(resId), inProgress);
    }

    @Override
    public void updateProgressStatus(String status, boolean inProgress) {
        statusAndProgress.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        statusHolder.setVisibility(inProgress ? View.GONE : View.VISIBLE);
        intermediateStatus.setText(status);
        textStatusComplete.setText(status);
    }

    @Override
    public void bindDaySummary(DaySummary daySummary) {
        tvWorkDetails.setText("");
        totalTimeForToday.setText(TractorDataHelper.formatDuration(daySummary.getJob_time() + daySummary.getHaulage_time() + daySummary.getIdling_time()));
        jobTime.setText(TractorDataHelper.formatDuration(daySummary.getJob_time()));
        haulageTime.setText(TractorDataHelper.formatDuration(daySummary.getHaulage_time()));
        totalTime.setText(TractorDataHelper.formatDuration(daySummary.getIdling_time()));
        double area = daySummary.getArea() * AppConstants.SQ_METRES_TO_ACRES
                * android.preference.PreferenceManager.getDefaultSharedPreferences(this).getFloat("key_area_conversion_factor", 1.0f);
        totalAreaForToday.setText(String.format(Locale.ENGLISH, "%.1f", area));
        tvAreaValue.setText(String.format(Locale.ENGLISH, "%.1f", area));
        String unit = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString("key_unit_of_area", getString(StringResourceIds.acres));
        areaUnitType.setText(unit);
        tvAreaUnit.setText(unit);
        totalFuelConsumedToday.setText(String.format(Locale.ENGLISH, "%.1f", daySummary.getTotal_fuel_lit()));
        totalDistanceForToday.setText(String.format(Locale.ENGLISH, "%.1f", daySummary.getDistance() / 1000));
    }

    @Override
    public void onDaySummaryLoaded(DaySummary daySummary, boolean tagsOnly) {
        presenter.loadDayData(currentDateId, !tagsOnly);
    }

    @Override
    public void setSelectedDate(String date) {
        month.setText(date);
    }

    @Override
    public void showNoDataMessage() {
        tvWorkDetails.setText(StringResourceIds.no_data_found);
        // No totals or replay of an earlier day stay on show
        for (TextView total : new TextView[]{totalTimeForToday, jobTime, haulageTime, totalTime, totalAreaForToday, tvAreaValue,
                totalFuelConsumedToday, totalDistanceForToday}) {
            total.setText("");
        }
        hideReplayControls();
    }

    @Override
    public void clearMap() {
        if (googleMap != null) googleMap.clear();
        markers.clear();
        routeLines.clear();
        stopReplay();
        selectedMarker = null;
    }

    @Override
    public void resetRouteView() {
        for (Polyline line : routeLines) line.remove();
        routeLines.clear();
        routeDetails = null;
    }

    @Override
    public void addMarker(LatLng latLng, MarkerInformation markerInformation) {
        if (googleMap == null) return;
        Marker marker = googleMap.addMarker(new MarkerOptions().position(latLng).title(markerInformation.getTag()));
        marker.setTag(markerInformation);
        // A deleted patch stays hidden
        marker.setVisible(!deletedPatches(this).contains(markerInformation.getId() + ""));
        markers.add(marker);
    }

    @Override
    public void drawRoute(ArrayList<LatLng> points, int commuteId) {
        if (googleMap == null) return;
        routeLines.add(googleMap.addPolyline(new PolylineOptions().addAll(points).width(6)
                .color(getResources().getColor(ColorRes.color_md_blue_900))));
    }

    @Override
    public void plotDayRoute(DayRouteDetails dayRouteDetails) {
        routeDetails = dayRouteDetails;
        plotPoints(dayRouteDetails.getCommutes(), ColorRes.color_md_blue_900, new HashSet<>());
        plotPoints(dayRouteDetails.getPatches(), ColorRes.color_md_green_700, deletedPatches(this));
        if (replayEnabled && dayRouteDetails.getCompleteRawTrips() != null) {
            llPlayContainer.setVisibility(View.VISIBLE);
        }
    }

    private void plotPoints(PointsOnMap points, int colorRes, Set<String> hiddenIds) {
        if (points == null || googleMap == null) return;
        for (int i = 0; i < points.getId().size(); i++) {
            if (hiddenIds.contains(points.getId().get(i) + "")) continue;
            RealmList<Double> lats = points.getLat().get(i).getCoordinate();
            RealmList<Double> lons = points.getLon().get(i).getCoordinate();
            PolylineOptions line = new PolylineOptions().width(6).color(getResources().getColor(colorRes));
            for (int j = 0; j < lats.size() && j < lons.size(); j++) line.add(new LatLng(lats.get(j), lons.get(j)));
            routeLines.add(googleMap.addPolyline(line));
        }
    }

    @Override
    public void hideReplayControls() {
        llPlayContainer.setVisibility(View.GONE);
    }

    @Override
    public void onEventsUpdated() {
        tvTripsNewIndicator.setText(replayEvents.size() + "");
        tvTripsNewIndicator.setVisibility(replayEvents.isEmpty() ? View.GONE : View.VISIBLE);
        if (googleMap == null) return;
        for (ReplayEvents.ReplayEventInfo event : replayEvents) {
            if (event.getShowUser()) {
                markers.add(googleMap.addMarker(new MarkerOptions().position(new LatLng(event.getLatitude(), event.getLongitude()))
                        .title(event.getEventTitle()).snippet(event.getEventDescription())));
            }
        }
    }

    /** Plays the day's points back on the map, a point a second at 1x. */
    private void startReplay() {
        if (routeDetails == null || routeDetails.getCompleteRawTrips() == null || googleMap == null) return;
        TractorDataHelper.incrementTripPlayCount(this);
        replayHandler.removeCallbacks(replayStep);
        RealmList<Long> times = routeDetails.getTimeStamp();
        newTvStartTime.setText(DateUtils.formatTime(times.get(0)));
        newTvEndTime.setText(DateUtils.formatTime(times.get(times.size() - 1)));
        replayIndex = 0;
        if (replayMarker != null) replayMarker.remove();
        replayMarker = googleMap.addMarker(new MarkerOptions().position(replayPoint(0)));
        showNextReplayPoint();
    }

    private LatLng replayPoint(int index) {
        PointsOnMap trips = routeDetails.getCompleteRawTrips();
        return new LatLng(trips.getLat().get(0).getCoordinate().get(index), trips.getLon().get(0).getCoordinate().get(index));
    }

    private void showNextReplayPoint() {
        if (routeDetails == null || replayIndex >= routeDetails.getTimeStamp().size()) return;
        replayMarker.setPosition(replayPoint(replayIndex));
        tripPointTime.setText(DateUtils.formatTime(routeDetails.getTimeStamp().get(replayIndex)));
        tvStatus.setText(routeDetails.getStatus().get(replayIndex) > 0 ? StringResourceIds.tractor_on_status_short : StringResourceIds.off);
        replayIndex++;
        replayHandler.postDelayed(replayStep, 1000 / PLAY_SPEEDS[speedIndex]);
    }

    private void stopReplay() {
        replayHandler.removeCallbacks(replayStep);
        if (replayMarker != null) replayMarker.remove();
        replayMarker = null;
        tripPointTime.setText("");
    }

    @Override
    public void showScreenHeader() {
        screenName.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMarkerInfo(Marker marker) {
        MarkerInformation info = (MarkerInformation) marker.getTag();
        markerInfoWindow.setVisibility(View.VISIBLE);
        tvWorkDetails.setText(String.format(Locale.ENGLISH, "%.1f %s, %s, %.1f L %s",
                info.getArea() * AppConstants.SQ_METRES_TO_ACRES, getString(StringResourceIds.acres),
                TractorDataHelper.formatDuration(info.getDuration()), info.getFuel(), info.getTag()));
    }

    @Override
    public void showMarkerDetails(Marker marker) {
        showTagOptions(true);
    }

    @Override
    public void dismissMarkerInfoIfShown() {
        markerInfoWindow.setVisibility(View.GONE);
    }

    @Override
    public void onMarkerSelected(Marker marker) {
        selectedMarker = marker;
        updateDeleteControls(false);
    }

    @Override
    public void onMarkerFocused(Marker marker) {
        patchMarkedForDeletionChip.setVisibility(View.VISIBLE);
    }

    @Override
    public void openMarkerTagDialog(MarkerInformation markerInformation) {
        showTagOptions(true);
    }

    @Override
    public void setMarkerInformation(Marker marker, MarkerInformation markerInformation) {
        marker.setTag(markerInformation);
        marker.setTitle(markerInformation.getTag());
    }

    @Override
    public void clearHighlight() {
        selectedMarker = null;
    }

    @Override
    public void resumeDeferredWork() {
        showTagOptions(false);
    }

    @Override
    public void resumePendingTasks() {
        patchMarkedForDeletionChip.setVisibility(View.GONE);
    }

    @Override
    public void updateDeleteControls(boolean hide) {
        int visibility = hide ? View.GONE : View.VISIBLE;
        for (View view : new View[]{deletePatchFab, deleteTextView, moreInfoFab, moreInfoTextView}) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void showDeleteWarning() {
        if (selectedMarker == null) return;
        Set<String> deleted = deletedPatches(this);
        deleted.add(((MarkerInformation) selectedMarker.getTag()).getId() + "");
        UserPreferences.setDeletedPatchIds(this, deleted);
        selectedMarker.setVisible(false);
        patchMarkedForDeletionChip.setVisibility(View.VISIBLE);
        updateDeleteControls(true);
    }

    @Override
    public void showTagProgress() {
        showLoading(StringResourceIds.network_call_in_progress_wait);
    }

    @Override
    public void dismissDialog() {
        hideLoading();
    }

    @Override
    public void onTagSaved(String tag) {
        showTagOptions(false);
        tvWorkDetails.setText(tag);
    }

    @Override
    public void showIssueMessage(String message) {
        showMessage(message);
    }
}
