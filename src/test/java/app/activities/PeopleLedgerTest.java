package app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.caltalio.lib.traclytics.activities.newScreens.accountingnew.database.AccountingDatabase;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.media.PreferenceStore;
import app.model.PeopleActivity;
import app.model.PeopleChannel;
import app.model.PeopleSummary;
import kotlinx.coroutines.GlobalScope;
import server.Server;
import traclytics.api.RequestState;
import viewmodel.AddTakenViewModel;
import viewmodels.AddGivenViewModel;

@RunWith(RobolectricTestRunner.class)
public class PeopleLedgerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AccountingDatabase db = AccountingDatabase.Companion.getInstance(app);

    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    @Before
    public void signedIn() {
        PreferenceStore.instance.init(app); // as MyApplication.onCreate does
        app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0).edit().putInt("curr_usr_id", 7).commit();
    }

    static <T> T await(LiveData<T> data, java.util.function.Predicate<T> done) throws InterruptedException {
        data.observeForever(value -> { });
        await(() -> data.getValue() != null && done.test(data.getValue()));
        return data.getValue();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private PeopleActivity give(String channelId, int amount) throws InterruptedException {
        AddGivenViewModel given = new AddGivenViewModel(app);
        given.setChannelId(channelId);
        given.addGiven(amount, "Seed money", "");
        await(given.getApiStatus(), state -> state != RequestState.PROGRESS);
        assertEquals(RequestState.SUCCESSFUL, given.getApiStatus().getValue());
        return await(db.activityDao().getActivitiesByChannel(channelId), list -> !list.isEmpty()).get(0);
    }

    @Test
    public void aPersonFromTheContactsIsStoredListedAndSent() throws Exception {
        PeopleRepository people = new PeopleRepository(app, GlobalScope.INSTANCE);
        ArrayList<PeopleChannel> contact = new ArrayList<>();
        contact.add(new PeopleChannel("ch-1", "Ravi", "9000000001", "0", false, 0, 0, 0));
        people.addPeople(contact);
        List<PeopleChannel> listed = await(people.loadPeople(), list -> !list.isEmpty() && list.get(0).isSynced());
        assertEquals("Ravi", listed.get(0).getPersonName());
    }

    @Test
    public void moneyGivenIsStoredSentAndTotalled() throws Exception {
        PeopleActivity entry = give("ch-2", 500);
        assertEquals("expense", entry.getTransaction().getType());
        assertEquals("500", await(db.activityDao().getSummaryByChannel("ch-2"), s -> s.getExpense() != null).getExpense());
    }

    @Test
    public void moneyTakenIsStoredAsIncome() throws Exception {
        AddTakenViewModel taken = new AddTakenViewModel(app);
        taken.setChannelId("ch-3");
        taken.addTaken(300, "Harvest share", "");
        PeopleSummary summary = await(db.activityDao().getSummaryByChannel("ch-3"), s -> s.getIncome() != null);
        assertEquals("300", summary.getIncome());
        assertEquals("0", summary.getExpense());
    }

    @Test
    public void aPersonsTimelineIsFetchedFromTheBackend() throws Exception {
        PeopleActivity entry = give("ch-4", 250);
        Thread wipe = new Thread(db.activityDao()::nuke);
        wipe.start();
        wipe.join();
        List<PeopleActivity> timeline = await(new ActivityListRepository(app, GlobalScope.INSTANCE).fetchActivities("ch-4", null),
                list -> !list.isEmpty());
        assertEquals(entry.getId(), timeline.get(0).getId());
        assertTrue(timeline.get(0).isSynced());
    }

    @Test
    public void anEntryIsEditedThenDeleted() throws Exception {
        PeopleActivity entry = give("ch-5", 100);
        EditPeopleRepository edit = new EditPeopleRepository(app, GlobalScope.INSTANCE);
        entry.getTransaction().setAmount(700);
        edit.editActivity(entry.getId(), entry.getTransaction(), false);
        LiveData<List<PeopleActivity>> timeline = db.activityDao().getActivitiesByChannel("ch-5");
        await(timeline, list -> list.get(0).getTransaction().getAmount() == 700);
        await(() -> edit.getProgressLiveData().getValue() != RequestState.PROGRESS && timeline.getValue().get(0).isSynced());
        assertTrue(timeline.getValue().get(0).isSynced());

        edit.deleteActivity(entry.getId());
        assertTrue(await(timeline, List::isEmpty).isEmpty());
    }
}
