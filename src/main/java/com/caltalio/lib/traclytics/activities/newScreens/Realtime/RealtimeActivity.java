package com.caltalio.lib.traclytics.activities.newScreens.Realtime;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.lib.traclytics.CustomDialogs.CustomerFeedbackModule.RealtimeFeedback.RealtimeFeedbackDialog;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.R;
import com.caltalio.lib.traclytics.StringResourceIds;
import com.caltalio.lib.traclytics.base.BaseActivity2;
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DataSnapshot;

import org.json.JSONObject;

import java.util.Locale;

import api.AppConstants;
import api.TractorDataHelper;
import api.UiHelper;
import app.realtime.RealtimeSourceFactory;
import butterknife.ButterKnife;
import dialogs.HelpQuestionsDialog;
import listeners.TicketRegistrationListener;
import z2.RealtimeSource;
import z2.RealtimePresenterContract;
import z2.RealtimeView;

/** Live tracking of the selected tractor: where it is, its speed, status, fuel and lock, from Firebase or the backend. */
public class RealtimeActivity extends BaseActivity2 implements RealtimeView, OnMapReadyCallback {
    public static LatLng lastLatLng;
    public static BitmapDescriptor markerIcon;

    RealtimePresenterContract<RealtimeView, RealtimeSource> presenter;

    private GoogleMap googleMap;
    private Marker tractorMarker;

    TextView tractorStatus;
    TextView speedTextView;
    TextView emptySpeedTextView;
    TextView textKmphInSpeed;
    LinearLayout backToPrev;
    TextView textLastSeen;
    RelativeLayout statusColor;
    RelativeLayout lastSeenLayout;
    FrameLayout touchController;
    LinearLayout helpIcon;
    FloatingActionButton fabUserLocation;
    ProgressBar pbLoadUserLocation;
    FrameLayout customerSupportButton;
    Chip reportIssueChip;
    FrameLayout dimmerLayout;
    ImageButton ibSyncFb;
    ConstraintLayout noInternetLayout;
    LottieAnimationView lottieAnimationDownArrow;
    TextView tvNoInternetDescription;
    Chip chipHelp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_realtime);
        ButterKnife.bind(this);
        presenter = RealtimePresenter_Factory.createPresenter(RealtimeSourceFactory.create(() -> this));
        presenter.onAttach(this);
        presenter.createReceiver();
        backToPrev.setOnClickListener(v -> finish());
        ibSyncFb.setOnClickListener(v -> presenter.fetchDecompressedData(AppConstants.SELECTED_DEVICE_PK));
        chipHelp.setOnClickListener(v -> new HelpQuestionsDialog(this, AppConstants.QUESTIONS_300_SERIES,
                StringResourceIds.contact_support_for_help, new HelpDialogListener(this)).show());
        reportIssueChip.setOnClickListener(v -> RealtimeFeedbackDialog.newInstance(getReportDialogListener(this))
                .show(getSupportFragmentManager(), "realtime_feedback"));
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map_fragment)).getMapAsync(this);
        presenter.startTracking(TractorDataHelper.findTractorByDevicePk(AppConstants.SELECTED_DEVICE_PK, this));
        if (getIntent().hasExtra("TRACKING_FLOW")) {
            showFlowStep(presenter.getOnboardingSteps(getIntent().getStringExtra("EXTRA_FLOW_NUMBER")), 0, presenter::getTrackingSlide);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.registerReceiver(this);
    }

    @Override
    protected void onPause() {
        presenter.unregisterReceiver(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        presenter.stopTracking();
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void networkStateChanged(boolean isConnected) {
        noInternetLayout.setVisibility(isConnected ? View.GONE : View.VISIBLE);
        if (isConnected) presenter.checkInternet(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // The icon of the tractor's make, taken as the security map's tractor marker takes its icon
        String make = TractorDataHelper.findTractorByDevicePk(AppConstants.SELECTED_DEVICE_PK, this).getMake().toLowerCase();
        markerIcon = BitmapDescriptorFactory.fromResource(AppConstants.BRAND_ICON_MAP.get(AppConstants.BRAND_ICON_MAP.containsKey(make) ? make : "other"));
        presenter.showInitialMarker();
    }


    @Override
    public int getSelectedTractorId() {
        return AppConstants.SELECTED_DEVICE_PK;
    }

    @Override
    public View getViewToFocus(int step) {
        return step == 1 ? touchController : lastSeenLayout;
    }

    @Override
    public void addMarker(MarkerOptions markerOptions) {
        if (googleMap == null) return;
        tractorMarker = googleMap.addMarker(markerOptions);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(markerOptions.getPosition(), 15));
    }

    /** Firebase's connection: without it the backend's last reading is shown. */
    @Override
    public void onConnectionChanged(boolean connected) {
        if (!connected) presenter.fetchDecompressedData(AppConstants.SELECTED_DEVICE_PK);
    }

    @Override
    public void onStatusData(DataSnapshot dataSnapshot) {
        onRealtimeData(TractorDataHelper.decompressRealtimeJson((String) dataSnapshot.getValue(), 25, 20190101000000L));
    }

    @Override
    public void onRealtimeData(JSONObject data) {
        JSONObject realtime = data == null ? null : data.optJSONObject("realtime");
        if (realtime == null) {
            textLastSeen.setText(TractorDataHelper.getLastSeen(AppConstants.SELECTED_DEVICE_PK, this));
            tractorStatus.setText(TractorDataHelper.getTractorStatus(AppConstants.SELECTED_DEVICE_PK, this));
            return;
        }
        double lat = realtime.optDouble("latitude");
        double lon = realtime.optDouble("longitude");
        double speed = realtime.optDouble("speed");
        String timeStamp = realtime.optString("time_stamp");
        presenter.updateLocation(AppConstants.SELECTED_DEVICE_PK, lon, lat, speed, timeStamp);
        speedTextView.setText(String.valueOf(Math.round(speed)));
        textLastSeen.setText(timeStamp.replace('T', ' '));
        tractorStatus.setText(presenter.getStatusText(TractorDataHelper.stringToChars(
                TractorDataHelper.toBinaryString32(String.valueOf(realtime.optInt("status"))))));
        // rpm, fuel level and lock status
        emptySpeedTextView.setText(String.format(Locale.ENGLISH, "%s %d  %.0f%%  %d", getString(StringResourceIds.rpm),
                realtime.optInt("rpm"), realtime.optDouble("fuel_level_dashboard"), realtime.optInt("lock_status")));
        lastLatLng = new LatLng(lat, lon);
        if (tractorMarker != null) {
            tractorMarker.setPosition(lastLatLng);
        } else {
            addMarker(new MarkerOptions().position(lastLatLng).icon(markerIcon));
        }
    }

    @Override
    public void showMessage(String message) {
        UiHelper.showMessage(findViewById(android.R.id.content), message, false);
    }

    /** Sends the problem the user reports about the selected tractor. */
    public static TicketRegistrationListener getReportDialogListener(RealtimeActivity activity) {
        return new TicketRegistrationListener() {
            @Override
            public void onRegisterReport(DialogInterface dialog, TicketDetails ticketDetails) {
                activity.presenter.submitIssue(AppConstants.SELECTED_DEVICE_PK, ticketDetails);
                dialog.dismiss();
            }

            @Override
            public void onDismissReport(DialogInterface dialog) {
                dialog.dismiss();
            }
        };
    }
}
