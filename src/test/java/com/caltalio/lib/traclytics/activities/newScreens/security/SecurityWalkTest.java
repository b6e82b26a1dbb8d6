package com.caltalio.lib.traclytics.activities.newScreens.security;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.MapRecorder;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.MapActivity;
import com.caltalio.lib.traclytics.activities.newScreens.security.ui.SecurityActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import api.AppConstants;
import server.Server;

/** Home's security section walked by touch on a phone of 360 by 740 dp: each control a user needs has a size, lies on the screen and is what a touch at its middle reaches. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SecurityWalkTest {
    private static final MapRecorder maps = new MapRecorder();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    @Test
    public void theSecurityScreensAreWalkedByTouch() throws Exception {
        maps.map(); // the map's icon and camera factories, which the map screens use before their map is ready
        JSONObject user = ServicingTest.signInAsDemo(RuntimeEnvironment.getApplication());
        AppConstants.CURRENT_USER_ID = user.getInt("id");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(IdResources.security_section).performClick();
        SecurityActivity security = open(SecurityActivity.class, shadowOf(home).getNextStartedActivity());
        View root = security.getWindow().getDecorView();
        waitFor(() -> shows(root, "unseen alerts") && shows(root, "Over-speeding"));
        View close = root.findViewById(IdResources.tv_close);
        if (close != null && close.isShown()) tap(close); // the tour over the dashboard, on a first visit

        tap(security.findViewById(IdResources.card_view_overspeeding));
        Activity overSpeeding = open(Activity.class, shadowOf(security).getNextStartedActivity());
        waitFor(() -> overSpeeding.findViewById(IdResources.loading_spinner).getVisibility() == View.GONE);
        reach(overSpeeding.findViewById(IdResources.switch_receive_alert));

        tap(security.findViewById(IdResources.card_view_curfew_alerts));
        Activity curfew = open(Activity.class, shadowOf(security).getNextStartedActivity());
        reach(curfew.findViewById(IdResources.switch_receive_alert));
        tap(curfew.findViewById(IdResources.ll_start_time));
        assertTrue("the start time's picker opens", ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        reach(curfew.findViewById(IdResources.ll_end_time));

        tap(security.findViewById(IdResources.card_view_geofence));
        Activity geofences = open(Activity.class, shadowOf(security).getNextStartedActivity());
        waitFor(() -> ((TextView) geofences.findViewById(IdResources.tv_geofence_name_1)).getText().length() > 0);
        reach(geofences.findViewById(IdResources.switch_geofence_1));
        reach(geofences.findViewById(IdResources.switch_geofence_2));
        tap(geofences.findViewById(IdResources.cv_geofence_1));
        Activity editor = open(Activity.class, shadowOf(geofences).getNextStartedActivity());
        reach(editor.findViewById(IdResources.et_name));
        reach(editor.findViewById(IdResources.slider_radius));
        reach(editor.findViewById(IdResources.btn_cancel));
        reach(editor.findViewById(IdResources.btn_save));

        RecyclerView alerts = security.findViewById(IdResources.rv_alerts);
        tap(alerts.getChildAt(0));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue("the first alert opens its dialog", alert != null && alert.isShowing());
        reach(alert.findViewById(IdResources.btn_settings));
        tap(alert.findViewById(IdResources.iv_close));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertNotNull("a touch opens the next screen", intent);
        @SuppressWarnings("unchecked")
        Class<T> started = (Class<T>) classOf(intent);
        ActivityController<T> controller = Robolectric.buildActivity(started, intent).create();
        if (controller.get() instanceof MapActivity) {
            // the map engine's view holds the logo that the map screens move
            ((MapActivity) controller.get()).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                @Override
                public void onFragmentViewCreated(FragmentManager manager, Fragment map, View view, Bundle state) {
                    if (map.getId() != IdResources.map) return;
                    RelativeLayout engine = new RelativeLayout(view.getContext());
                    View logo = new View(view.getContext());
                    logo.setTag("GoogleWatermark");
                    engine.addView(logo);
                    ((ViewGroup) view).addView(engine);
                }
            }, false);
        }
        T activity = controller.start().postCreate(null).resume().visible().get();
        if (activity instanceof MapActivity) ((MapActivity) activity).onMapReady(maps.map());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Touches the middle of a control as a user does, once it is shown to be reachable. */
    static void tap(View control) {
        int[] at = reach(control);
        View root = control.getRootView();
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The control has a size, lies on the screen (scrolled to, as a user would) and is what a touch at its middle reaches; its middle, in its window. */
    static int[] reach(View control) {
        assertNotNull("the control is there", control);
        shadowOf(Looper.getMainLooper()).idle();
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        String name = control.getId() == View.NO_ID ? control.toString() : control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " has no size", control.getWidth() > 0 && control.getHeight() > 0 && control.isShown());
        int[] at = new int[2];
        control.getLocationOnScreen(at);
        View root = control.getRootView();
        int[] rootAt = new int[2];
        root.getLocationOnScreen(rootAt);
        int x = at[0] + control.getWidth() / 2, y = at[1] + control.getHeight() / 2;
        DisplayMetrics screen = control.getResources().getDisplayMetrics();
        assertTrue(name + " is off the screen at " + x + "," + y, x >= 0 && y >= 0 && x < screen.widthPixels && y < screen.heightPixels);
        View reached = reached(root, x - rootAt[0], y - rootAt[1]);
        assertTrue(name + " is covered by " + reached, reached != null && (reached == control || isAncestor(reached, control) || isAncestor(control, reached)));
        return new int[] {x - rootAt[0], y - rootAt[1]};
    }

    /** The view a touch at (x, y) of a window reaches: the topmost clickable one, children above in Z or drawing order first. */
    static View reached(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) children.add(0, group.getChildAt(i));
            children.sort(Comparator.comparing(View::getZ).reversed());
            for (View child : children) {
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View reached = reached(child, cx, cy);
                    if (reached != null) return reached;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    static boolean isAncestor(View ancestor, View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent == ancestor) return true;
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
