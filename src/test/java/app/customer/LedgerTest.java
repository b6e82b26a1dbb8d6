package app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.caltalio.lib.traclytics.AccountingDatabase;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.UserPreferences;
import com.caltalio.lib.traclytics.Services.SyncWorker;
import com.caltalio.lib.traclytics.activities.newScreens.AccountingDashboard.AccDashboardActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import api.AppConstants;
import app.analytics.SyncManager;
import app.analytics.SyncPusher;
import model.Customer;
import model.Transaction2;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class LedgerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountingDatabase db = AccountingDatabase.getInstance(context);

    @org.junit.Before
    public void emptyLedger() throws Exception {
        db.getTransactionDao().nuke();
        db.getCustomerDao().nuke();
        for (Class<?> singleton : new Class<?>[]{SyncManager.class, SyncPusher.class}) {
            java.lang.reflect.Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null); // a fresh process: the singletons hold this test's application
        }
    }

    public Customer customer(String mobile) {
        Customer customer = new Customer();
        customer.setMobile(mobile);
        customer.setName("Ramesh");
        customer.setCrops("Wheat");
        customer.setEditTime(System.currentTimeMillis());
        db.getCustomerDao().insert(customer);
        return customer;
    }

    public Transaction2 transaction(String mobile, String flag, long signedAmount, long time) {
        Transaction2 t = new Transaction2();
        t.setMobile(mobile);
        t.setFlag(flag);
        t.setAmount(Math.abs(signedAmount));
        t.setEffectiveAmount(signedAmount);
        t.setTransactionDateTime(time);
        t.setDueDateTime(time);
        t.setEditTime(time);
        db.getTransactionDao().insert(t);
        return t;
    }

    @Test
    public void balanceFollowsSalesCreditsAndDeletes() {
        long now = System.currentTimeMillis() / 1000 * 1000;
        customer("9876543210");
        transaction("9876543210", "SALE", 500, now - 86400000L);
        transaction("9876543210", "CREDIT", -200, now);
        TransactionDao transactions = db.getTransactionDao();
        CustomerDao.CustomerSummary summary = db.getCustomerDao().getCustomerSummary("9876543210");
        assertEquals(300, summary.getTotalAmountDue());
        assertEquals(500, summary.getAmountDueToday());
        assertEquals(200, summary.getAmountPaidSoFar());
        assertEquals(300, transactions.getDueTotal(now));

        transactions.markDeletedByDateTime(now + 1, now - 86400000L, "9876543210");
        assertEquals(-200, db.getCustomerDao().getCustomerSummary("9876543210").getTotalAmountDue());
        transactions.purgeDeleted();
        assertEquals(1, transactions.findSince(0).size());
        assertNull(transactions.findByDateTime(now - 86400000L));
    }

    @Test
    public void syncPushesTheLedgerAndAnotherPhonePullsItBack() throws Exception {
        Server.start();
        signIn();
        customer("09876543210");
        transaction("09876543210", "SALE", 800, 1700000000000L);
        SyncManager.getInstance(context).sync(false);
        await(() -> UserPreferences.getTransactionPullSyncTime(context) > 0);

        emptyLedger();
        prefs().edit().clear().commit();
        signIn();
        SyncManager.getInstance(context).sync(true);
        await(() -> UserPreferences.getTransactionPullSyncTime(context) > 0);
        Customer pulled = db.getCustomerDao().getCustomerByNumericMobile(919876543210L);
        assertEquals("Ramesh", pulled.getName());
        Transaction2 sale = db.getTransactionDao().findByDateTime(1700000000000L);
        assertEquals(pulled.getMobile(), sale.getMobile());
        assertEquals(800, sale.getEffectiveAmount());
    }

    @Test
    public void offlineNothingIsSent() throws Exception {
        signIn();
        customer("09876543211");
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SyncManager.getInstance(context).sync(true);
        assertEquals(0, UserPreferences.getLastSyncAttemptTime(context));
        assertEquals(0, UserPreferences.getCustomerSyncTime(context));
    }

    @Test
    public void dieselAndServicingExpensesAreRecordedFromTheDashboardAndTheSyncWorkerPushesThem() throws Exception {
        Server.start();
        signIn();
        ArrayList<String> names = AppConstants.tractorNames;
        HashMap<String, Integer> ids = AppConstants.tractorDevicePks;
        AppConstants.tractorNames = new ArrayList<>(Arrays.asList("Arjun 605"));
        AppConstants.tractorDevicePks = new HashMap<>(Collections.singletonMap("Arjun 605", 42));
        try {
            recordExpenses();
        } finally {
            AppConstants.tractorNames = names; // the tractors sign-in left, for the other tests
            AppConstants.tractorDevicePks = ids;
        }
        assertEquals(42, db.getFuelExpenseDao().getAllFuelExpenses().get(0).getDeviceId());

        WorkerParameters run = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                1, 0, Runnable::run, null, null, null, null, null);
        assertEquals(ListenableWorker.Result.success(), new SyncWorker(context, run).doWork()); // as WorkManager runs the periodic sync
        await(() -> UserPreferences.getFuelSyncCount(context) == 1 && UserPreferences.getServicingSyncCount(context) == 1);
        assertEquals(1100, lastSent("storeFuel").getInt("cost"));
        assertEquals("Oil change", lastSent("storeServicing").getString("description"));
    }

    private static JSONObject lastSent(String path) throws Exception {
        List<JSONObject> sent = Server.received(path);
        JSONArray records = sent.get(sent.size() - 1).getJSONArray("body");
        return records.getJSONObject(records.length() - 1);
    }

    private void recordExpenses() {
        AccDashboardActivity host = Robolectric.buildActivity(AccDashboardActivity.class).setup().get();
        host.findViewById(IdResources.dummy_add_fuel_expense).performClick(); // the dashboard's "add fuel expense"
        shadowOf(Looper.getMainLooper()).idle();
        View form = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("DieselExpenseDialog")).requireView();
        ((EditText) form.findViewById(IdResources.et_tractor_name)).setText("Arjun 605");
        ((EditText) form.findViewById(IdResources.et_diesel_quantity)).setText("12.5");
        ((EditText) form.findViewById(IdResources.et_diesel_cost)).setText("1100");
        form.findViewById(IdResources.btn_submit).performClick();
        host.findViewById(IdResources.dummy_add_servicing_expense).performClick(); // and its "add servicing cost"
        shadowOf(Looper.getMainLooper()).idle();
        form = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("ServicingExpenseDialog")).requireView();
        ((EditText) form.findViewById(IdResources.et_tractor_name)).setText("Arjun 605");
        ((EditText) form.findViewById(IdResources.et_servicing_cost)).setText("2500");
        ((EditText) form.findViewById(IdResources.et_servicing_description)).setText("Oil change");
        form.findViewById(IdResources.btn_submit).performClick();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);
    }

    private void signIn() {
        prefs().edit().putInt("curr_usr_id", 7).commit();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
