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

import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.IdResources;
import com.caltalio.lib.traclytics.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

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
    public void aCreditDeletedWhileASaleEditIsSyncedStaysDeletedAndTheBalanceFollows() throws Exception {
        LedgerTest ledger = new LedgerTest();
        ledger.emptyLedger();
        ledger.customer("9876500001");
        long synced = System.currentTimeMillis() / 1000 * 1000; // entries as a sync leaves them, in whole seconds
        ledger.transaction("9876500001", "SALE", 500, synced - 1000);
        ledger.transaction("9876500001", "CREDIT", -200, synced);
        Server.start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", 0).edit().putInt("curr_usr_id", 25).commit();
        Robolectric.buildContentProvider(Contacts.class).create("com.android.contacts");
        Intent open = new Intent().putExtra("customer", db.getCustomerDao().getCustomerSummary("9876500001"));
        ActivityController<AccCustomerActivity> controller = Robolectric.buildActivity(AccCustomerActivity.class, open).setup();
        AccCustomerActivity screen = controller.get();

        View sale = edit(screen, 1);
        sale.findViewById(IdResources.btn_edit).performClick();
        ((EditText) sale.findViewById(IdResources.et_amount)).setText("600");
        long edited = System.currentTimeMillis();
        sale.findViewById(IdResources.btn_submit).performClick();
        edit(screen, 0).findViewById(IdResources.btn_delete).performClick();
        for (int i = 0; i < 30000 && UserPreferences.getTransactionSyncTime(app) <= edited; i++) { // the edit's sync has pushed and now pulls
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> UserPreferences.getTransactionPullSyncTime(app) > edited); // the pull is merged
        assertEquals(600, db.getCustomerDao().getCustomerSummary("9876500001").getTotalAmountDue()); // the balance the screen shows
        controller.pause().stop().destroy();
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
