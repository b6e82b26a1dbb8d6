package com.caltalio.lib.traclytics.activities.newScreens.accountingnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.caltalio.lib.traclytics.R;
import com.caltalio.lib.traclytics.activities.login.LoginV2Activity;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.database.AccountingDatabase;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.contactlist.ContactListActivity;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.peopleActivity.PeopleChatActivity;
import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.screens.peopleList.PeopleListActivity;
import com.google.firebase.FirebaseApp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.accounting.repository.PeopleActivityDbRepository;
import app.databinding.PeopleItemBinding;
import app.media.PermissionUtils;
import app.media.PreferenceStore;
import app.model.PeopleActivity;
import app.model.PeopleChannel;
import app.model.PeopleSummary;
import kotlinx.coroutines.GlobalScope;
import peoplelist.PeopleAdapter;
import server.Server;
import types.ActivityType;

@RunWith(RobolectricTestRunner.class)
public class PeopleListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AccountingDatabase db = AccountingDatabase.Companion.getInstance(app);

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    @Before
    public void start() {
        PreferenceStore.instance.init(app); // as MyApplication.onCreate does, with Firebase
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);
    }

    private void user(int id) {
        app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0).edit().putInt("curr_usr_id", id).commit();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSignedOutUserIsSentToTheLoginScreen() {
        user(-1);
        PeopleListActivity list = Robolectric.buildActivity(PeopleListActivity.class).setup().get();
        list.findViewById(R.id.btn_add_new).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LoginV2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ACCOUNTING_REDIRECT_TO_LOGIN", false));
    }

    @Test
    public void thePeopleAreListedWithTheTotalsAndOpenTheirTimeline() throws Exception {
        user(23);
        Thread store = new Thread(() -> db.peopleDao().insert(Collections.singletonList(new PeopleChannel("ch-51", "Ganesh", "9000000051", "2", true, 0, 0, 0))));
        store.start();
        store.join();
        PeopleActivity given = PermissionUtils.buildActivity("ch-51", "ch-51_given");
        given.setActivityType(ActivityType.TRANSACTION.getValue());
        given.getTransaction().setType("expense");
        given.getTransaction().setAmount(700);
        List<PeopleActivity> entries = new ArrayList<>(Collections.singletonList(given));
        for (int i = 1; i <= 3; i++) { // two reminders for him, and one deleted
            PeopleActivity reminder = PermissionUtils.buildActivity("ch-51", "ch-51_reminder" + i);
            reminder.setActivityType(ActivityType.REMINDER.getValue());
            reminder.getReminder().setRemindTs("2027-01-05 10:00:00");
            reminder.setDeleted(i == 3);
            entries.add(reminder);
        }
        new PeopleActivityDbRepository(app, GlobalScope.INSTANCE).insertActivity(entries);

        PeopleListActivity list = Robolectric.buildActivity(PeopleListActivity.class).setup().get();
        RecyclerView people = list.findViewById(R.id.rv_people);
        PeopleAdapter adapter = (PeopleAdapter) people.getAdapter();
        await(() -> adapter.getCurrentList().stream().anyMatch(p -> p.getPersonName().equals("Ganesh") && p.getTotalExpense() == 700));
        await(() -> list.findViewById(R.id.header_layout).getVisibility() == View.VISIBLE);
        LiveData<PeopleSummary> totals = db.activityDao().getSummary();
        totals.observeForever(value -> { });
        await(() -> totals.getValue() != null);
        PeopleSummary summary = totals.getValue();
        assertEquals("\u20B9 " + (int) Double.parseDouble(summary.getExpense()), ((TextView) list.findViewById(R.id.tv_expense)).getText().toString());

        people.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        people.layout(0, 0, 1080, 1920);
        int ganesh = adapter.getCurrentList().indexOf(adapter.getCurrentList().stream().filter(p -> p.getPersonName().equals("Ganesh")).findFirst().get());
        PeopleItemBinding row = ((PeopleAdapter.ViewHolder) people.findViewHolderForAdapterPosition(ganesh)).getBinding();
        assertEquals("\u20B9 700", row.phoneText.getText().toString()); // the person's own money given, and taken:
        assertEquals("\u20B9 0", row.balanceText.getText().toString());
        assertEquals("2", row.statusText.getText().toString()); // his reminders
        row.getRoot().performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PeopleChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ch-51", ((PeopleChannel) next.getSerializableExtra("intent_people_channel")).getChannelId());
    }

    @Test
    public void addingAPersonAsksForTheContactsThenOpensThem() {
        user(23);
        PeopleListActivity list = Robolectric.buildActivity(PeopleListActivity.class).setup().get();
        list.findViewById(R.id.btn_add_new).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(list).getLastRequestedPermission().requestedPermissions[0]);

        list.onRequestPermissionsResult(10, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ContactListActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
