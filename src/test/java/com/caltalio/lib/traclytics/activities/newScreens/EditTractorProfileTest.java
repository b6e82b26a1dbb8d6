package com.caltalio.lib.traclytics.activities.newScreens;

import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.call;
import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.json;
import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.signIn;
import static com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.R;
import com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeActivity;
import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingActivity;

import org.json.JSONArray;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.TraclyticsApi;
import server.Server;

/** Editing the tractor and owner profile, reached from Servicing's prompt for a last service date. */
@RunWith(RobolectricTestRunner.class)
public class EditTractorProfileTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    private EditTractorProfileActivity open(String phone, String passcode) throws Exception {
        signIn(context, phone, passcode, json("make", "Swaraj", "model", "744 FE"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(IdResources.tractor_image).performClick();
        ServicingActivity servicing = Robolectric.buildActivity(ServicingActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        servicing.enterServicingButton.performClick();
        Intent next = shadowOf(servicing).getNextStartedActivity();
        EditTractorProfileActivity edit = Robolectric.buildActivity(EditTractorProfileActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }

    private static EditText field(EditTractorProfileActivity edit, int id, String text) {
        EditText field = edit.findViewById(id);
        field.setText(text);
        return field;
    }

    /** Picks a name in the make or model dialog the field opens. */
    private static void pick(EditTractorProfileActivity edit, int id, String name) throws Exception {
        edit.findViewById(id).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(IdResources.recyclerViewList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(IdResources.make_or_model_name)).getText().toString().equals(name))
                list.getChildAt(i).findViewById(IdResources.list_item_container).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editedProfileIsSavedAndKept() throws Exception {
        EditTractorProfileActivity edit = open("9400000001", "400000001");
        pick(edit, IdResources.edit_tractor_make, "Mahindra");
        pick(edit, IdResources.edit_tractor_model, "275 DI");
        field(edit, IdResources.edit_tractor_user_name, "Ramesh");
        field(edit, IdResources.edit_tractor_user_birthday, "January 01, 1980");
        field(edit, IdResources.add_tractor_engine_hours, "120");
        field(edit, IdResources.edit_tractor_year, "2020");
        field(edit, IdResources.edit_tractor_name, "Kisan");
        field(edit, IdResources.edit_tractor_purchase_date, "March 01, 2021");
        field(edit, IdResources.act_district, "Pune");
        field(edit, IdResources.edit_tractor_service_date, "June 01, 2026");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(edit::isFinishing);

        JSONArray saved = new JSONArray(context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE)
                .getString("tractor_arr", ""));
        assertEquals("Kisan", saved.getJSONObject(0).getString("name"));
        assertEquals("2026-06-01", saved.getJSONObject(0).getString("onboard_last_service_date"));
        JSONArray onServer = call(cb -> TraclyticsApi.loginUser(cb, "9400000001", context)).getJSONArray("data");
        assertEquals("Mahindra", onServer.getJSONObject(0).getString("make"));
        assertEquals("275 DI", onServer.getJSONObject(0).getString("model"));
    }

    @Test
    public void badEntriesAreRefused() throws Exception {
        EditTractorProfileActivity edit = open("9400000002", "400000002");
        field(edit, IdResources.edit_tractor_user_name, "Ramesh");
        field(edit, IdResources.edit_tractor_user_birthday, "January 01, 1980");
        field(edit, IdResources.add_tractor_engine_hours, "120");
        field(edit, IdResources.edit_tractor_purchase_date, "March 01, 2021");
        field(edit, IdResources.act_district, "Pune");
        EditText year = field(edit, IdResources.edit_tractor_year, "2999");
        assertTrue(!edit.validateInputs() && year.getError() != null);
        year.setText("2020");
        EditText name = field(edit, IdResources.edit_tractor_name, "A tractor with a long name");
        assertTrue(!edit.validateInputs() && name.getError() != null);
        name.setText("Kisan");
        EditText service = field(edit, IdResources.edit_tractor_service_date, "January 01, 2020");
        assertTrue(!edit.validateInputs() && service.getError() != null);
        service.setText("January 01, 2022");
        assertTrue(edit.validateInputs());
        assertNull(shadowOf(edit).getNextStartedActivity());
    }
}
