package com.caltalio.lib.traclytics.activities.newScreens.AccountingDashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.IdResources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.customer.CustomerDao;
import model.Customer;
import model.Transaction2;

@RunWith(RobolectricTestRunner.class)
public class AccDashboardActivityTest {
    private final AccountingDatabase db = AccountingDatabase.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void emptyLedger() {
        db.getTransactionDao().nuke();
        db.getCustomerDao().nuke();
    }

    @org.junit.BeforeClass
    public static void startServer() {
        server.Server.start();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsCustomersWithTheirBalanceAndOpensOne() throws Exception {
        Customer customer = new Customer();
        customer.setMobile("9876543210");
        customer.setName("Ramesh");
        db.getCustomerDao().insert(customer);
        for (long signed : new long[]{500, -200}) {
            Transaction2 t = new Transaction2();
            t.setMobile("9876543210");
            t.setFlag(signed > 0 ? "SALE" : "CREDIT");
            t.setAmount(Math.abs(signed));
            t.setEffectiveAmount(signed);
            t.setTransactionDateTime(System.currentTimeMillis() + signed);
            db.getTransactionDao().insert(t);
        }
        AccDashboardActivity dashboard = Robolectric.buildActivity(AccDashboardActivity.class).setup().get();
        await(() -> dashboard.rvCustomers.getChildCount() > 0);

        View row = dashboard.rvCustomers.getChildAt(0);
        assertEquals("Ramesh", ((TextView) row.findViewById(IdResources.tv_customer_name)).getText().toString());
        assertEquals("₹300", ((TextView) row.findViewById(IdResources.tv_customer_amount)).getText().toString());
        row.performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("com.caltalio.lib.traclytics.activities.newScreens.AccountingCustomer.AccCustomerActivity", next.getComponent().getClassName());
        assertEquals("9876543210", ((CustomerDao.CustomerSummary) next.getSerializableExtra("customer")).getMobile());
    }

    @Test
    public void addsACustomerAndRefusesTheSameMobileTwice() throws Exception {
        com.caltalio.lib.traclytics.activities.newScreens.ServicingScreen.ServicingTest.signInAsDemo(RuntimeEnvironment.getApplication());
        com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeTest.tapInSettings(com.caltalio.lib.traclytics.StringResourceIds.key_accounting);
        AccDashboardActivity dashboard = com.caltalio.lib.traclytics.activities.newScreens.HomeScreen.HomeTest.opened(AccDashboardActivity.class);
        for (String name : new String[]{"Suresh", "Mahesh"}) {
            dashboard.fbAddCustomer.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            View form = ((DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("AddCustomerDialog")).requireView();
            ((EditText) form.findViewById(IdResources.et_customer_name)).setText(name);
            ((EditText) form.findViewById(IdResources.et_customer_phone)).setText("9123456780");
            ((Spinner) form.findViewById(IdResources.tv_area_units)).setSelection(3);
            form.findViewById(IdResources.et_crops_grown).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            form.findViewById(IdResources.btn_submit).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Customer already exists. Cannot add again", ShadowToast.getTextOfLatestToast());
        Customer suresh = db.getCustomerDao().getCustomerByMobile("9123456780");
        assertEquals("Suresh", suresh.getName());
        assertEquals("3", suresh.getAreaUnits());
        assertEquals("Wheat", suresh.getCrops());
        await(() -> dashboard.rvCustomers.getChildCount() > 0);
        assertEquals(1, dashboard.rvCustomers.getAdapter().getItemCount());
    }
}
