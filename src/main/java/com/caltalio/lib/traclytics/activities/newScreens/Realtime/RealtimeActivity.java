package com.caltalio.lib.traclytics.activities.newScreens.Realtime;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.caltalio.lib.traclytics.LayoutIds;
import com.caltalio.lib.traclytics.base.BaseActivity2;
import com.caltalio.lib.traclytics.ticketingsystem.models.TicketDetails;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import api.AppConstants;
import butterknife.ButterKnife;
import listeners.TicketRegistrationListener;
import z2.TripsSource;
import z2.TripsSourceProvider;
import z2.TripsState;

/** Live tracking of the selected tractor. */
public class RealtimeActivity extends BaseActivity2 {
    public static LatLng lastLatLng;
    public static BitmapDescriptor markerIcon;

    TripsSourceProvider<TripsState, TripsSource> presenter;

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
        backToPrev.setOnClickListener(v -> finish());
    }

    /** Sends the problem the user reports about the selected tractor. */
    static TicketRegistrationListener getReportDialogListener(RealtimeActivity activity) {
        return new TicketRegistrationListener() {
            @Override
            public void onRegisterReport(DialogInterface dialog, TicketDetails ticketDetails) {
                activity.presenter.submitIssue(AppConstants.MAX_RETRIES, ticketDetails);
                dialog.dismiss();
            }

            @Override
            public void onDismissReport(DialogInterface dialog) {
                dialog.dismiss();
            }
        };
    }
}
