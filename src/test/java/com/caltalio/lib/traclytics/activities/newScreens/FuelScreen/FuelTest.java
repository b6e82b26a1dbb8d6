package com.caltalio.lib.traclytics.activities.newScreens.FuelScreen;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;

import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;


import server.Server;

/** The fuel screen, opened from Home after the demo user has signed in. */
@RunWith(RobolectricTestRunner.class)
public class FuelTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    @Before
    public void signIn() throws Exception {
        ServicingTest.signInAsDemo(context);
    }

    private FuelActivity openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(com.caltalio.lib.traclytics.IdResources.fuel_container).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(FuelActivity.class, next).setup().get();
    }

    @Test
    public void fuelShowsTheWeekInTheChosenUnitAndItsRefuels() throws Exception {
        HomeTest.tapInSettings(com.caltalio.lib.traclytics.StringResourceIds.key_unit_of_area);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3); // Hectare
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0.404686f, PreferenceManager.getDefaultSharedPreferences(context).getFloat("key_area_conversion_factor", 1f), 0f);
        FuelActivity fuel = openFromHome();
        waitFor(() -> fuel.recyclerViewFuelHistory.getVisibility() == View.VISIBLE);
        assertEquals("REFUEL", ((android.widget.TextView) firstRow(fuel).findViewById(com.caltalio.lib.traclytics.IdResources.notification_text)).getText().toString());
        assertTrue(Double.parseDouble(fuel.overallKmsTv.getText().toString()) > 0);
        assertTrue(Double.parseDouble(fuel.overallAcresTv.getText().toString()) > 0);
        assertEquals(fuel.getString(com.caltalio.lib.traclytics.StringResourceIds.hectare_area), fuel.areaUnitType.getText().toString());
    }

    private static View firstRow(FuelActivity fuel) {
        fuel.recyclerViewFuelHistory.measure(0, 0);
        fuel.recyclerViewFuelHistory.layout(0, 0, 1000, 2000);
        return fuel.recyclerViewFuelHistory.getChildAt(0);
    }

    @Test
    public void withoutInternetFuelSaysSo() {
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        FuelActivity fuel = openFromHome();
        assertEquals(View.VISIBLE, fuel.findViewById(com.google.android.material.R.id.snackbar_text).getVisibility());
    }
}
