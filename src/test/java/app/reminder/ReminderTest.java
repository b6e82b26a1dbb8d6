package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.channel2.ChannelViewModel;
import app.model.PeopleActivityRecord;
import server.Server;
import traclytics.api.RequestState;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @BeforeClass
    public static void startServer() {
        Server.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aReminderIsSetSentAndShownAsUpcoming() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ReminderViewModel reminder = new ReminderViewModel(app, "ch-7", false, false);
        reminder.getSelectedCalendar().add(Calendar.DAY_OF_MONTH, 2);
        reminder.saveReminder("Collect the ploughing money");
        await(() -> reminder.getMessages().getValue() != null && reminder.getMessages().getValue().getRequestState() != RequestState.PROGRESS);
        assertEquals(RequestState.SUCCESSFUL, reminder.getMessages().getValue().getRequestState());

        LiveData<List<PeopleActivityRecord>> upcoming = new ChannelViewModel(app, "ch-7", "people").getChannelData();
        upcoming.observeForever(list -> { });
        await(() -> upcoming.getValue() != null && !upcoming.getValue().isEmpty());
        assertEquals("Collect the ploughing money", upcoming.getValue().get(0).getReminder().getComments());
    }
}
