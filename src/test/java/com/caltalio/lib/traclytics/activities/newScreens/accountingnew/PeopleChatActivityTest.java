package com.caltalio.lib.traclytics.activities.newScreens.accountingnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.R;
import com.google.firebase.FirebaseApp;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.database.AccountingDatabase;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addeditreminder.AddEditReminderActivity;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addphoto.SelectImageActivity;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.allreminder.AllRemindersActivity;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.peopleActivity.PeopleChatActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.ActivityApi;
import app.databinding.ActivityAddGivenBinding;
import app.media.PreferenceStore;
import app.model.PeopleActivity;
import app.model.PeopleChannel;
import callbacks.ApiCallback;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class PeopleChatActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AccountingDatabase db = AccountingDatabase.Companion.getInstance(app);

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    @Before
    public void signedIn() {
        PreferenceStore.instance.init(app); // as MyApplication.onCreate does, with Firebase
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);
        app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0).edit().putInt("curr_usr_id", 22).commit();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** An entry the backend already holds, as another phone of the user would have sent it. */
    private void onServer(String channelId, String type, int amount) throws Exception {
        JSONObject entry = new JSONObject().put("id", channelId + "_1").put("channel_id", channelId).put("activity_type", "transaction")
                .put("source", "app").put("deleted", false).put("activity_ts", "2026-01-05 10:00:00")
                .put("activity_details", new JSONObject().put("amount", amount).put("type", type).put("comments", "Seed")
                        .put("transaction_date", "2026-01-05").put("transaction_ts", "2026-01-05 10:00:00"));
        boolean[] stored = {false};
        ActivityApi.addActivity(new JSONArray().put(entry), app, new ApiCallback() {
            @Override
            public void onNext(Object response) {
                stored[0] = true;
            }
        });
        await(() -> stored[0]);
    }

    private PeopleChatActivity chat(String channelId) {
        PeopleChannel person = new PeopleChannel(channelId, "Mahesh", "90000" + channelId.replaceAll("\\D", ""), "0", true, 0, 0, 0);
        return Robolectric.buildActivity(PeopleChatActivity.class, new Intent(app, PeopleChatActivity.class).putExtra("intent_people_channel", person))
                .setup().get();
    }

    /** The screen the button opens, started as Android would start it. */
    private static <T extends AppCompatActivity> T open(AppCompatActivity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private List<PeopleActivity> stored(String channelId, java.util.function.Predicate<List<PeopleActivity>> done) throws InterruptedException {
        LiveData<List<PeopleActivity>> rows = db.activityDao().getActivitiesByChannel(channelId);
        rows.observeForever(list -> { });
        await(() -> rows.getValue() != null && done.test(rows.getValue()));
        return rows.getValue();
    }

    @Test
    public void aPersonsTimelineShowsTheirEntriesAndTotals() throws Exception {
        onServer("ch-41", "expense", 400);
        PeopleChatActivity screen = chat("ch-41");
        RecyclerView timeline = screen.findViewById(IdResources.rv_activity);
        await(() -> timeline.getAdapter().getItemCount() == 1);
        await(() -> screen.findViewById(IdResources.card_summary).getVisibility() == View.VISIBLE);
        assertEquals("\u20B9 400", ((android.widget.TextView) screen.findViewById(IdResources.tv_total)).getText().toString());
        assertEquals(app.getString(R.string.dashboard_receivable, "400"), ((android.widget.TextView) screen.findViewById(IdResources.tv_net_income_message)).getText().toString());
        assertEquals(R.drawable.ic_arrow_up_black_26dp, shadowOf(((ImageView) screen.findViewById(IdResources.iv_total_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void moneyGivenIsRecordedFromTheTimeline() throws Exception {
        AppCompatActivity given = open(chat("ch-42"), IdResources.btn_give, com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addgiven.AddGivenActivity.class);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        given.findViewById(IdResources.ll_add_photo).performClick();
        Intent picker = shadowOf(given).getNextStartedActivity();
        assertEquals(SelectImageActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(app.getFilesDir(), "receipt.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        shadowOf(given).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("image_url", photo.getPath()));
        ((android.widget.EditText) given.findViewById(IdResources.et_given)).setText("250");
        given.findViewById(IdResources.btn_add_entry).performClick();
        PeopleActivity entry = stored("ch-42", list -> !list.isEmpty() && list.get(0).isSynced()).get(0);
        assertEquals("expense", entry.getTransaction().getType());
        assertEquals(250, entry.getTransaction().getAmount());
        assertEquals("prod/22/receipt.jpg", entry.getTransaction().getImageUrl()); // the path the blob store answers
        assertEquals(photo.getPath(), entry.getTransaction().getLoadUrl());
        await(given::isFinishing);
        assertTrue(given.isFinishing());
    }

    @Test
    public void moneyTakenIsRecordedFromTheTimeline() throws Exception {
        AppCompatActivity taken = open(chat("ch-43"), IdResources.btn_receive, com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addtaken.AddTakenActivity.class);
        ((android.widget.EditText) taken.findViewById(IdResources.et_received)).setText("300");
        taken.findViewById(IdResources.btn_add_entry).performClick();
        PeopleActivity entry = stored("ch-43", list -> !list.isEmpty() && list.get(0).isSynced()).get(0);
        assertEquals("income", entry.getTransaction().getType());
        assertEquals(300, entry.getTransaction().getAmount());
    }

    @Test
    public void anEmptyAmountOrAFutureDateIsRefused() throws Exception {
        AppCompatActivity taken = open(chat("ch-44"), IdResources.btn_receive, com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addtaken.AddTakenActivity.class);
        taken.findViewById(IdResources.btn_add_entry).performClick();
        assertEquals(app.getString(com.caltalio.lib.traclytics.R.string.enter_amount),
                ((android.widget.EditText) taken.findViewById(IdResources.et_received)).getError().toString());
        assertTrue(!taken.isFinishing());

        taken.findViewById(IdResources.act_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
    }

    @Test
    public void anEntryIsEditedFromTheTimelineThenDeleted() throws Exception {
        onServer("ch-45", "income", 100);
        PeopleChatActivity screen = chat("ch-45");
        RecyclerView timeline = screen.findViewById(IdResources.rv_activity);
        await(() -> timeline.getAdapter().getItemCount() == 1);
        timeline.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        timeline.layout(0, 0, 1080, 1920);
        timeline.getChildAt(0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        AppCompatActivity edit = Robolectric.buildActivity(com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.editactivity.EditPeopleActivity.class, next).setup().get();
        ((android.widget.EditText) edit.findViewById(IdResources.et_amount)).setText("900");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(IdResources.ll_add_photo).performClick();
        Intent picker = shadowOf(edit).getNextStartedActivity();
        File photo = new File(app.getFilesDir(), "bill.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF});
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("image_url", photo.getPath()));
        edit.findViewById(IdResources.btn_save).performClick();
        PeopleActivity entry = stored("ch-45", list -> list.get(0).getTransaction().getAmount() == 900 && list.get(0).isSynced()).get(0);
        assertEquals("prod/22/bill.jpg", entry.getTransaction().getImageUrl()); // the path the blob store answered
        assertEquals(photo.getPath(), entry.getTransaction().getLoadUrl());

        edit.findViewById(IdResources.tv_delete_transaction).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "Yes"
        assertTrue(stored("ch-45", List::isEmpty).isEmpty());
    }

    @Test
    public void aReminderIsSetFromTheTimelineShownThenDeleted() throws Exception {
        AppCompatActivity all = open(chat("ch-46"), IdResources.iv_add_reminder, AllRemindersActivity.class);
        AppCompatActivity form = open(all, IdResources.btn_add_reminder, AddEditReminderActivity.class);
        form.findViewById(IdResources.act_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((android.widget.EditText) form.findViewById(IdResources.et_description)).setText("Tractor rent due");
        form.findViewById(IdResources.btn_add_reminder).performClick();
        RecyclerView upcoming = all.findViewById(IdResources.rv_reminders);
        await(() -> upcoming.getAdapter().getItemCount() == 1);
        assertTrue(form.isFinishing());

        upcoming.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        upcoming.layout(0, 0, 1080, 1920);
        upcoming.getChildAt(0).findViewById(IdResources.iv_edit).performClick();
        AppCompatActivity edit = Robolectric.buildActivity(AddEditReminderActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        assertEquals("Tractor rent due", ((android.widget.EditText) edit.findViewById(IdResources.et_description)).getText().toString());
        edit.findViewById(IdResources.tv_delete_reminder).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // "Yes"
        await(() -> upcoming.getAdapter().getItemCount() == 0);
        assertEquals(0, upcoming.getAdapter().getItemCount());
    }
}
