package com.caltalio.lib.traclytics.activities.newScreens.AccountingCustomer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.IdResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import model.Customer;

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

    /** The row of the transaction at the position (newest first), once both entries are listed. */
    private View row(AccCustomerActivity screen, int position) throws InterruptedException {
        await(() -> screen.rvTransactions.getAdapter().getItemCount() == 2);
        screen.rvTransactions.scrollToPosition(position);
        screen.rvTransactions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.rvTransactions.layout(0, 0, 1080, 1920);
        return screen.rvTransactions.findViewHolderForAdapterPosition(position).itemView;
    }
}
