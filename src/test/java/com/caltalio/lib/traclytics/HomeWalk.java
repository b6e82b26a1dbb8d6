package com.caltalio.lib.traclytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** The signed-in home's ways out by touch, on the phone the walk runs on: each bottom section and the settings entry. */
final class HomeWalk {
    private HomeWalk() {
    }

    /** Taps each of home's four sections and its settings entry, asserting the screen each opens; home stays the screen to go back to. */
    static void walkHome(Activity home) {
        String screens = "com.caltalio.lib.traclytics.activities.newScreens.";
        opens(home, R.id.trips_section, screens + "MapsScreen.TripsActivity");
        opens(home, R.id.tracking_section, screens + "Realtime.RealtimeActivity");
        opens(home, R.id.security_section, screens + "security.ui.SecurityActivity");
        opens(home, R.id.accounting_section, screens + "accountingnew.screens.peopleList.PeopleListActivity");
        // Settings is an entry of home's options menu: the action bar's overflow, then the entry in its list
        assertNotNull("home has no action bar to show its menu (settings, notifications) in",
                ((androidx.appcompat.app.AppCompatActivity) home).getSupportActionBar());
        ArrayList<View> more = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(more, home.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description),
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("home's menu button", 1, more.size());
        tap(more.get(0));
        android.widget.PopupWindow menu = shadowOf(home.getApplication()).getLatestPopupWindow();
        assertNotNull("the menu did not open", menu);
        ArrayList<View> settings = new ArrayList<>();
        menu.getContentView().getRootView().findViewsWithText(settings, home.getString(R.string.title_activity_settings), View.FIND_VIEWS_WITH_TEXT);
        assertEquals("the menu's settings entry", 1, settings.size());
        View entry = settings.get(0);
        while (!entry.isClickable() && entry.getParent() instanceof View && !(entry.getParent() instanceof android.widget.AdapterView)) entry = (View) entry.getParent();
        tap(entry);
        // a list's item answers a touch once its pressed state has shown
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(android.view.ViewConfiguration.getPressedStateDuration() + 100));
        assertEquals(screens + "Settings.SettingsActivity", started(home));
    }

    /** Taps the control of the given id on home and asserts the screen it starts; then home is shown again. */
    private static void opens(Activity home, int id, String screen) {
        shadowOf(home.getApplication()).clearNextStartedActivities();
        tap(home.findViewById(id));
        assertEquals(screen, started(home));
    }

    private static String started(Activity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("nothing was opened", next);
        return next.getComponent().getClassName();
    }

    /** Touches the middle of a control as a user does: it must have a size, lie on the screen and be the view the touch reaches. */
    static void tap(View control) {
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect(0, 0, control.getWidth(), control.getHeight());
        control.requestRectangleOnScreen(shown, true);
        shadowOf(Looper.getMainLooper()).idle();
        String name = control.getId() == View.NO_ID ? control.toString() : control.getResources().getResourceEntryName(control.getId());
        assertTrue(name + " has no size", control.getWidth() > 0 && control.getHeight() > 0 && control.isShown());
        int[] at = new int[2];
        control.getLocationOnScreen(at);
        View root = control.getRootView();
        int[] rootAt = new int[2];
        root.getLocationOnScreen(rootAt);
        int x = at[0] + control.getWidth() / 2, y = at[1] + control.getHeight() / 2;
        android.util.DisplayMetrics screen = control.getResources().getDisplayMetrics();
        assertTrue(name + " is off the screen at " + x + "," + y, x >= 0 && y >= 0 && x < screen.widthPixels && y < screen.heightPixels);
        View reached = reached(root, x - rootAt[0], y - rootAt[1]);
        assertTrue(name + " is covered by " + reached, reached != null && (reached == control || isAncestor(reached, control) || isAncestor(control, reached)));
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x - rootAt[0], y - rootAt[1], 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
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
}
