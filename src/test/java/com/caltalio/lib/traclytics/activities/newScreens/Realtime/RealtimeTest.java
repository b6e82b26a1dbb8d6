package com.caltalio.lib.traclytics.activities.newScreens.Realtime;

import static com.caltalio.lib.traclytics.activities.newScreens.MapsScreen.TripsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest;
import com.caltalio.lib.traclytics.CustomDialogs.CustomerFeedbackModule.RealtimeFeedback.RealtimeFeedbackDialog;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.MapRecorder;
import com.caltalio.lib.traclytics.StringResourceIds;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import api.AppConstants;
import api.TractorDataHelper;
import server.Server;

/** Live tracking and its feedback, run as Home opens RealtimeActivity after the demo user has signed in. */
@RunWith(RobolectricTestRunner.class)
public class RealtimeTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    /** Signs the demo user in through the backend and keeps what the sign-in keeps (tractors with encrypted keys). */
    @Before
    public void signIn() throws Exception {
        ServicingTest.signInAsDemo(context);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void theTractorIsTrackedLiveWithTheBackendAsFallback() throws Exception {
        RealtimeActivity live = Robolectric.buildActivity(RealtimeActivity.class).setup().get();
        waitFor(() -> live.speedTextView.getText().length() > 0);
        String seen = live.textLastSeen.getText().toString();
        assertTrue(live.tractorStatus.getText().length() > 0);
        assertTrue(live.emptySpeedTextView.getText().toString().startsWith(context.getString(StringResourceIds.rpm)));
        assertEquals(seen.replace(' ', 'T'), TractorDataHelper.getTractorLocation(AppConstants.SELECTED_DEVICE_PK, context).get(3));

        live.speedTextView.setText("");
        live.ibSyncFb.performClick();
        waitFor(() -> live.speedTextView.getText().length() > 0);
        assertEquals(seen, live.textLastSeen.getText().toString());
    }

    @Test
    public void withoutInternetTheScreenSaysSo() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RealtimeActivity live = Robolectric.buildActivity(RealtimeActivity.class).setup().get();
        assertEquals(View.VISIBLE, live.noInternetLayout.getVisibility());
    }

    @Test
    public void aLiveDataProblemIsReportedThroughTheFeedbackPages() throws Exception {
        RealtimeActivity live = Robolectric.buildActivity(RealtimeActivity.class).setup().get();
        live.reportIssueChip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RealtimeFeedbackDialog feedback = (RealtimeFeedbackDialog) live.getSupportFragmentManager().findFragmentByTag("realtime_feedback");
        View pages = feedback.getDialog().getWindow().getDecorView();
        pages.findViewById(IdResources.fuel_fragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) pages.findViewById(IdResources.wrong_fuel)).setChecked(true);
        pages.findViewById(IdResources.fuel_level_2).performClick();
        pages.findViewById(IdResources.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, feedback.getFuelLevel());
        assertTrue(pages.findViewById(IdResources.submit_feedback).isEnabled());
        pages.findViewById(IdResources.submit_feedback).performClick();
        String registered = context.getString(StringResourceIds.issue_registered);
        waitFor(() -> shows(live.getWindow().getDecorView(), registered));
    }

    @Test
    public void aProblemIsStillReportedAfterTheScreenTurns() throws Exception {
        org.robolectric.android.controller.ActivityController<RealtimeActivity> screen = Robolectric.buildActivity(RealtimeActivity.class).setup();
        screen.get().reportIssueChip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RealtimeActivity live = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        View pages = ((RealtimeFeedbackDialog) live.getSupportFragmentManager().findFragmentByTag("realtime_feedback")).getDialog().getWindow().getDecorView();
        pages.findViewById(IdResources.fuel_fragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CheckBox) pages.findViewById(IdResources.wrong_fuel)).setChecked(true);
        pages.findViewById(IdResources.fuel_level_2).performClick();
        pages.findViewById(IdResources.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pages.findViewById(IdResources.submit_feedback).performClick();
        String registered = context.getString(StringResourceIds.issue_registered);
        waitFor(() -> shows(live.getWindow().getDecorView(), registered));
    }

    @Test
    public void theTrackingFlowShowsItsStep() {
        // As Home forwards the FAQ's tracking flow (HomeScreenPresenter.createFlowIntent)
        Intent flow = new Intent(context, RealtimeActivity.class).putExtra("EXTRA_FAQ_FLOW_NAME", "TRACKING_FLOW")
                .putExtra("EXTRA_FLOW_NUMBER", "TRACKING_FLOW_ONE").putExtra("TRACKING_FLOW", "TRACKING_FLOW");
        RealtimeActivity live = Robolectric.buildActivity(RealtimeActivity.class, flow).setup().get();
        TextView message = live.findViewById(IdResources.explanation_text);
        assertEquals(context.getString(StringResourceIds.tracking_step_two), message.getText().toString());
    }

    @Test
    public void theLiveMarkerShowsTheTractorsIcon() {
        MapRecorder map = new MapRecorder();
        RealtimeActivity live = Robolectric.buildActivity(RealtimeActivity.class).setup().get();
        live.onMapReady(map.map());
        assertNotNull(map.markerOptions.get(0).getIcon());
    }
}
