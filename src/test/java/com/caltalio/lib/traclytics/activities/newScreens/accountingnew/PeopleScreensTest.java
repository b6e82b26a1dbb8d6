package com.caltalio.lib.traclytics.activities.newScreens.accountingnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.database.AccountingDatabase;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.addeditreminder.AddEditReminderActivity;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.allreminder.AllRemindersActivity;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.contactlist.ContactListActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import java.util.function.BooleanSupplier;

import api.ActivityApi;
import api.DateUtils;
import app.databinding.ItemReminderBinding;
import app.media.PreferenceStore;
import app.model.ChannelDisplay;
import app.model.PeopleChannel;
import callbacks.ApiCallback;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class PeopleScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AccountingDatabase db = AccountingDatabase.Companion.getInstance(app);

    /** The phone's contacts: one person. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor contacts = new MatrixCursor(projection);
            contacts.addRow(new Object[]{"Suresh Patil", "+91 98765 43210"});
            return contacts;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    @Before
    public void signedIn() {
        PreferenceStore.instance.init(app);
        app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0).edit().putInt("curr_usr_id", 21).commit();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static View row(ViewGroup list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position);
    }

    @Test
    public void aPersonPickedFromTheContactsIsAddedAndSent() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactListActivity contacts = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        row(contacts.findViewById(IdResources.rv_contacts), 0).performClick();
        assertTrue(contacts.isFinishing());

        LiveData<List<PeopleChannel>> people = db.peopleDao().observePeople();
        people.observeForever(list -> { });
        await(() -> people.getValue() != null && people.getValue().stream().anyMatch(p -> p.getPersonNumber().equals("9876543210") && p.isSynced()));
        PeopleChannel added = people.getValue().stream().filter(p -> p.getPersonNumber().equals("9876543210")).findFirst().get();
        assertEquals("Suresh Patil", added.getPersonName());
        assertTrue(added.isSynced());
    }

    @Test
    public void aReminderSetElsewhereShowsAmongTheUpcomingAndIsEdited() throws Exception {
        String remindTs = DateUtils.INSTANCE.formatTimestamp(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(2), "yyyy-MM-dd HH:mm:ss", true);
        JSONObject reminder = new JSONObject().put("id", "ch-31_1").put("channel_id", "ch-31").put("activity_type", "reminder")
                .put("source", "app").put("deleted", false).put("activity_ts", "2026-01-05 10:00:00")
                .put("activity_details", new JSONObject().put("remind_ts", remindTs).put("comments", "Diesel money due"));
        boolean[] stored = {false};
        ActivityApi.addActivity(new JSONArray().put(reminder), app, new ApiCallback() {
            @Override
            public void onNext(Object response) {
                stored[0] = true;
            }
        });
        await(() -> stored[0]);
        ChannelDisplay channel = new ChannelDisplay();
        channel.setChannelType("people");
        channel.setTitle("Ramesh");
        Intent open = new Intent(app, AllRemindersActivity.class).putExtra("intent_channel_id", "ch-31").putExtra("intent_reminder_home", channel);
        AllRemindersActivity screen = Robolectric.buildActivity(AllRemindersActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(IdResources.rv_reminders);
        await(() -> list.getAdapter().getItemCount() > 0);
        ItemReminderBinding row = (ItemReminderBinding) androidx.databinding.DataBindingUtil.getBinding(row(list, 0));
        assertEquals("Diesel money due", row.tvComments.getText().toString());

        row.ivEdit.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddEditReminderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("intent_is_edit", false));

        AddEditReminderActivity form = Robolectric.buildActivity(AddEditReminderActivity.class, next).setup().get();
        ((android.widget.EditText) form.findViewById(IdResources.et_description)).setText("Half the diesel money due");
        form.findViewById(IdResources.btn_add_reminder).performClick();
        await(() -> "Half the diesel money due".equals(((ItemReminderBinding) androidx.databinding.DataBindingUtil.getBinding(row(list, 0))).tvComments.getText().toString()));
        assertEquals("Half the diesel money due", ((ItemReminderBinding) androidx.databinding.DataBindingUtil.getBinding(row(list, 0))).tvComments.getText().toString());
    }
}
