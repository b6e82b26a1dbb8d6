package com.caltalio.lib.traclytics.activities.newScreens.AccountingCustomer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.Services.SyncWorker;
import com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest;
import com.caltalio.lib.traclytics.UserPreferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import api.ContactLookup;
import api.TraclyticsApi;
import app.customer.LedgerTest;
import model.Customer;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class AccCustomerActivityTest {
    private final AccountingDatabase db = AccountingDatabase.getInstance(RuntimeEnvironment.getApplication());

    /** The phone's contacts, with no entry for the customer. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return new MatrixCursor(new String[]{"contact_id"});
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

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void enter(AccCustomerActivity screen, int tab, String amount) {
        screen.fbAddTransaction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View form = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AddTransactionDialog")).requireView();
        form.findViewById(tab).performClick();
        ((EditText) form.findViewById(IdResources.et_amount)).setText(amount);
        form.findViewById(IdResources.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSaleAndACreditMoveTheBalanceAndTheChartAndAReminderGoesBySms() throws Exception {
        db.getTransactionDao().nuke();
        db.getCustomerDao().nuke();
        Customer customer = new Customer();
        customer.setMobile("9876500000");
        customer.setName("Ganesh");
        db.getCustomerDao().insert(customer);
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        Intent open = new Intent().putExtra("customer", db.getCustomerDao().getCustomerSummary("9876500000"));
        ActivityController<AccCustomerActivity> controller = Robolectric.buildActivity(AccCustomerActivity.class, open).setup();
        AccCustomerActivity screen = controller.get();

        enter(screen, IdResources.view_btn_to_receive, "500");
        await(() -> screen.tvCustomerAmount.getText().toString().equals("₹500"));
        assertEquals("₹500", screen.tvCustomerAmount.getText().toString());
        enter(screen, IdResources.view_btn_received, "200");
        await(() -> screen.tvCustomerAmount.getText().toString().equals("₹300"));
        assertEquals("₹300", screen.tvCustomerAmount.getText().toString());
        assertEquals(-200, db.getTransactionDao().findSince(0).stream().mapToLong(t -> t.getEffectiveAmount()).min().getAsLong());
        assertEquals("", ((TextView) row(screen, 0).findViewById(IdResources.tv_due_date)).getText().toString()); // received: no due date
        await(() -> screen.graphCardView.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.graphCardView.getVisibility());

        screen.ivSms.performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        assertEquals("smsto:9876500000", sms.getDataString());
        assertEquals(screen.getString(com.caltalio.lib.traclytics.StringResourceIds.reminder_text, "300", "300"), sms.getStringExtra("sms_body"));
        controller.pause().stop().destroy(); // the screen stops observing the ledger the next tests empty
    }

    @Test
    public void aSaleEditAndACreditDeleteMadeWhileASyncRunsEndAsMade() throws Exception {
        LedgerTest ledger = new LedgerTest();
        ledger.emptyLedger();
        ledger.customer("9876500001");
        long now = System.currentTimeMillis(); // entries in ms, as the screen records them
        ledger.transaction("9876500001", "SALE", 500, now - 1000);
        ledger.transaction("9876500001", "CREDIT", -200, now);
        Server.start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0).edit().putInt("curr_usr_id", 25).commit();
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        Intent open = new Intent().putExtra("customer", db.getCustomerDao().getCustomerSummary("9876500001"));
        ActivityController<AccCustomerActivity> controller = Robolectric.buildActivity(AccCustomerActivity.class, open).setup();
        AccCustomerActivity screen = controller.get();

        new SyncWorker(app, workerRun()).doWork(); // the periodic sync starts
        step(() -> UserPreferences.getCustomerPullSyncTime(app) > 0); // it has the customers and sends the transactions' push
        View sale = edit(screen, 1);
        sale.findViewById(IdResources.btn_edit).performClick();
        ((EditText) sale.findViewById(IdResources.et_amount)).setText("600");
        sale.findViewById(IdResources.btn_submit).performClick();
        for (int i = 0; i < 3000 && db.getCustomerDao().getCustomerSummary("9876500001").getTotalAmountDue() != 400; i++) {
            Thread.sleep(1); // the edit is stored, the sync still under way
        }
        edit(screen, 0).findViewById(IdResources.btn_delete).performClick(); // the credit's form, before the pull
        step(() -> UserPreferences.getTransactionPullSyncTime(app) > 0); // the pull is merged
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        endsAs(screen, "9876500001", 600, "₹600");
        controller.pause().stop().destroy();
    }

    @Test
    public void anUnsyncedCreditEditedToANewAmountMovesTheBalance() throws Exception {
        LedgerTest ledger = new LedgerTest();
        ledger.emptyLedger();
        ledger.customer("9876500002");
        long now = System.currentTimeMillis();
        ledger.transaction("9876500002", "SALE", 500, now - 1000);
        ledger.transaction("9876500002", "CREDIT", -200, now);
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        Intent open = new Intent().putExtra("customer", db.getCustomerDao().getCustomerSummary("9876500002"));
        ActivityController<AccCustomerActivity> controller = Robolectric.buildActivity(AccCustomerActivity.class, open).setup();
        AccCustomerActivity screen = controller.get();

        View credit = edit(screen, 0);
        credit.findViewById(IdResources.btn_edit).performClick();
        ((EditText) credit.findViewById(IdResources.et_amount)).setText("300");
        credit.findViewById(IdResources.btn_submit).performClick();
        await(() -> screen.tvCustomerAmount.getText().toString().equals("₹200"));
        assertEquals("₹200", screen.tvCustomerAmount.getText().toString());
        assertEquals(200, db.getCustomerDao().getCustomerSummary("9876500002").getTotalAmountDue());
        controller.pause().stop().destroy();
    }

    /** Runs the main thread's tasks one at a time until done, as the app's own threads go on. */
    private static void step(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 30000 && !done.getAsBoolean(); i++) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Checks the balance on the screen, in the database and on the stand-in once the syncs end, and again after SyncWorker runs. */
    private void endsAs(AccCustomerActivity screen, String mobile, long balance, String shown) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (int run = 0; run < 2; run++) {
            await(() -> standIn(app, mobile) == balance && screen.tvCustomerAmount.getText().toString().equals(shown));
            assertEquals(shown, screen.tvCustomerAmount.getText().toString());
            assertEquals(balance, db.getCustomerDao().getCustomerSummary(mobile).getTotalAmountDue());
            assertEquals(balance, standIn(app, mobile));
            UserPreferences.setLastSyncAttemptTime(app, 0); // half a minute on
            new SyncWorker(app, workerRun()).doWork();
        }
    }

    /** The customer's balance the stand-in holds: the entries not deleted that a phone pulls. */
    private static long standIn(Context app, String mobile) {
        try {
            JSONObject data = ServicingTest.call(cb -> TraclyticsApi.getTransactions(cb, 0, app)).getJSONObject("data");
            long balance = 0;
            for (int i = 0; i < data.getJSONArray("amount").length(); i++) {
                boolean counted = data.getJSONArray("mobile").getLong(i) == ContactLookup.toNormalizedNumber(mobile) && !data.getJSONArray("is_deleted").getBoolean(i);
                balance += counted ? data.getJSONArray("effective_amount").getLong(i) : 0;
            }
            return balance;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static WorkerParameters workerRun() {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                1, 0, Runnable::run, null, null, null, null, null);
    }

    /** The row of the transaction at the position (newest first), once both entries are listed. */
    private View row(AccCustomerActivity screen, int position) throws InterruptedException {
        await(() -> screen.rvTransactions.getAdapter().getItemCount() == 2);
        screen.rvTransactions.scrollToPosition(position);
        screen.rvTransactions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.rvTransactions.layout(0, 0, 1080, 1920);
        return screen.rvTransactions.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the transaction at the position as a tap on its row does; answers the form. */
    private View edit(AccCustomerActivity screen, int position) throws InterruptedException {
        row(screen, position).performClick();
        screen.getSupportFragmentManager().executePendingTransactions(); // only the form's own step: a sync under way waits
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("AddTransactionDialog")).requireView();
    }
}
