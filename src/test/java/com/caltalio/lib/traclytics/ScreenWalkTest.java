package com.caltalio.lib.traclytics;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.activities.SplashActivity;
import com.caltalio.lib.traclytics.activities.language.LanguageSelectionV2Activity;
import com.caltalio.lib.traclytics.activities.login.LoginV2Activity;
import com.caltalio.lib.traclytics.activities.login.OtpVerificationV2Activity;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.newUserHomeScreen.NewUserHomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.onboarding.OnBoardingActivity;

import org.json.JSONObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import api.TraclyticsApi;
import dialog.SimhaBuyDialogFragment;
import server.Server;

/** A user's way in from the start, on a phone of 360 by 740 dp, by touches that land where the user sees each control. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    @Test
    public void firstStartIsWalkedByTouch() throws Exception {
        // A phone with a tractor, signed up through the API, so that after the sign-in the splash opens the home
        Application app = RuntimeEnvironment.getApplication();
        String phone = "9100000031";
        call(cb -> TraclyticsApi.sendLoginOtp(cb, new JSONObject().put("phone", phone), app));
        int userId = call(cb -> TraclyticsApi.sendVerify(cb, new JSONObject().put("phone", phone)
                .put("otp", Server.sms(phone).substring(0, 4)), app)).getJSONObject("data").getInt("id");
        call(cb -> TraclyticsApi.addTractor(cb, new JSONObject().put("passcode", "200000031")
                .put("user", new JSONObject().put("id", userId)), new View(app)));
        app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0).edit().clear().commit();

        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity language = opens(LanguageSelectionV2Activity.class);
        RecyclerView languages = language.findViewById(R.id.rv_language);
        tap(languages.getChildAt(1));
        tap(language.findViewById(R.id.next_button));
        Activity onboarding = opens(OnBoardingActivity.class);
        for (int i = 0; i < 3; i++) tap(onboarding.findViewById(R.id.btn_next));
        AppCompatActivity newUserHome = (AppCompatActivity) opens(NewUserHomeActivity.class);
        tap(newUserHome.findViewById(R.id.fab_interested));
        View interested = newUserHome.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SimhaBuyDialogFragment).findFirst().get().requireView();
        tap(interested.findViewById(R.id.btn_interested));
        Activity login = opens(LoginV2Activity.class);
        ((EditText) login.findViewById(R.id.login_phone_num)).setText(phone);
        tap(withText(login.getWindow().getDecorView(), login.getString(R.string.login)));
        Activity otp = opens(OtpVerificationV2Activity.class);
        String code = Server.sms(phone).substring(0, 4);
        int[] digits = {R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4};
        for (int i = 0; i < digits.length; i++) ((EditText) otp.findViewById(digits[i])).setText(code.substring(i, i + 1));
        tap(otp.findViewById(R.id.btn_verify_code));
        opens(SplashActivity.class);
        HomeActivity home = (HomeActivity) opens(HomeActivity.class);
        String screens = "com.caltalio.lib.traclytics.activities.newScreens.";
        String[] sectionScreens = {"MapsScreen.TripsActivity", "Realtime.RealtimeActivity", "security.ui.SecurityActivity",
                "accountingnew.screens.peopleList.PeopleListActivity"};
        int[] sections = {R.id.trips_section, R.id.tracking_section, R.id.security_section, R.id.accounting_section};
        Intent securityScreen = null;
        for (int i = 0; i < sections.length; i++) { // each of home's sections, and back to home
            shadowOf(app).clearNextStartedActivities();
            tap(home.findViewById(sections[i]));
            Intent next = Start.next();
            assertEquals(screens + sectionScreens[i], next.getComponent().getClassName());
            if (sections[i] == R.id.security_section) securityScreen = next;
        }
        Activity security = Start.show(securityScreen);
        shadowOf(Looper.getMainLooper()).idle();
        View tour = security.findViewById(R.id.tv_close);
        if (tour != null && tour.isShown()) tap(tour); // the tour over the dashboard, on a first visit
        String[] alertScreens = {"over_speeding.OverSpeedingActivity", "curfew.CurfewAlertsActivity", "geofence.alerts_list.GeofenceAlertsActivity"};
        int[] cards = {R.id.card_view_overspeeding, R.id.card_view_curfew_alerts, R.id.card_view_geofence};
        for (int i = 0; i < cards.length; i++) { // each of the security dashboard's alert cards
            tap(security.findViewById(cards[i]));
            assertEquals(screens + "security.ui.sub_screens." + alertScreens[i], Start.next().getComponent().getClassName());
        }
    }

    /** Lets the app run until it starts the next screen, checks it is the expected one, and shows it. */
    static Activity opens(Class<? extends Activity> screen) throws Exception {
        Intent next = Start.next();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        Activity shown = Start.show(next);
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /** The shown view under a view whose text is the given one. */
    static View withText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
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
