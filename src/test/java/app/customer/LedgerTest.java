package app.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.caltalio.lib.traclytics.AccountingDatabase;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.Consumer;

import api.RecordJsonConverter;
import api.TraclyticsApi;
import callbacks.ApiCallback;
import io.reactivex.disposables.Disposable;
import model.Customer;
import model.Transaction2;
import server.Server;

@RunWith(RobolectricTestRunner.class)
public class LedgerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AccountingDatabase db = AccountingDatabase.getInstance(context);

    @org.junit.Before
    public void emptyLedger() {
        db.getTransactionDao().nuke();
        db.getCustomerDao().nuke();
    }

    private Customer customer(String mobile) {
        Customer customer = new Customer();
        customer.setMobile(mobile);
        customer.setName("Ramesh");
        customer.setCrops("Wheat");
        customer.setEditTime(System.currentTimeMillis());
        db.getCustomerDao().insert(customer);
        return customer;
    }

    private Transaction2 transaction(String mobile, String flag, long signedAmount, long time) {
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
    public void ledgerRoundTripsThroughTheServer() throws Exception {
        Server.start();
        context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE).edit().putInt("curr_usr_id", 7).commit();
        customer("09876543210");
        transaction("09876543210", "SALE", 800, 1700000000000L);

        assertTrue(call(c -> TraclyticsApi.storeCustomers(c, db.getCustomerDao().getCustomersModifiedSince(0), context)).getBoolean("status"));
        assertTrue(call(c -> TraclyticsApi.storeTransactions(c, db.getTransactionDao().findSince(0), context)).getBoolean("status"));

        List<Customer> customers = RecordJsonConverter.farmersFromJson(
                call(c -> TraclyticsApi.getCustomers(c, 0, context)).getJSONObject("data"));
        assertEquals(1, customers.size());
        assertEquals(919876543210L, customers.get(0).getMobileNumeric());
        assertEquals("Wheat", customers.get(0).getCrops());
        List<Transaction2> pulled = RecordJsonConverter.transactionsFromJson(
                call(c -> TraclyticsApi.getTransactions(c, 0, context)).getJSONObject("data"));
        assertEquals(1700000000000L, pulled.get(0).getTransactionDateTime());
        assertEquals(800, pulled.get(0).getEffectiveAmount());
        assertEquals("SALE", pulled.get(0).getFlag());
    }

    private static JSONObject call(Consumer<ApiCallback> request) throws InterruptedException {
        JSONObject[] answer = new JSONObject[1];
        request.accept(new ApiCallback() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object response) {
                answer[0] = (JSONObject) response;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        });
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0];
    }
}
