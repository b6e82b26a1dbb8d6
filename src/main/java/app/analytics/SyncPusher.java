/*
 * Uploads fuel and servicing expense records to the server, each with its own method and its own
 * pushed-count stored in UserPreferences. A method sends only when the table holds more rows than
 * the stored count, and it then sends every row as a Gson-built JSON array, not just the new ones.
 * The count is saved only after a reply with a true status, so a failed or rejected upload is sent
 * again, in full, on the next call. The two methods share only the context and can be called in
 * any order.
 */
package app.analytics;

import android.content.Context;

import api.TraclyticsApi;

import callbacks.ApiCallback;
import i2.EventObserverHelper;

import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.UserPreferences;
import com.google.gson.Gson;

import app.customer.FuelExpenseDao;
import app.customer.ServicingExpenseDao;

import app.expense.DieselExpenseRecord;
import app.expense.ServicingExpense;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

public class SyncPusher {
  private static SyncPusher instance;
  /**
   * Servicing expense DAO, read by pushTransactions.
   */
  private final ServicingExpenseDao transactionDao;
  /**
   * Fuel expense DAO, read by pushCustomers.
   */
  private final FuelExpenseDao customerDao;
  private final Context context;

  public SyncPusher(Context context) {
    this.context =context.getApplicationContext();

    transactionDao = AccountingDatabase.getInstance(context.getApplicationContext()).getExpenseDao();
    customerDao = AccountingDatabase.getInstance(context.getApplicationContext()).getFuelExpenseDao();
  }

  public static SyncPusher getInstance(Context context) {
    if (instance == null) {
      instance = new SyncPusher(context);
    }
    return instance;
  }

  /**
   * Example: 7 fuel rows with a stored count of 5 sends all 7 and, on success, stores 7; 5 rows
   * with a stored count of 5 sends nothing. Only a rise in the row count triggers an upload.
   */
  public void pushCustomers() {
    int customersAvailable = customerDao.countFuelExpenses();
    int customersPushed = UserPreferences.getFuelSyncCount(context);

    if (customersAvailable > customersPushed) {
      final List<DieselExpenseRecord> allCustomers = customerDao.getAllFuelExpenses();
      final DieselExpenseRecord[] vaccinationRecords = allCustomers.toArray(new DieselExpenseRecord[allCustomers.size()]);

      Gson gson = new Gson();
      JSONArray customerArray=null;
      try {
        customerArray = new JSONArray(gson.toJson(vaccinationRecords));
      } catch (JSONException e) {
        e.printStackTrace();
        // If the Gson output cannot be parsed as a JSON array, nothing is sent and the count stays
        // unchanged.
        return;
      }

      // Captured before the request, so rows added while it is in flight keep the table ahead of
      // the stored count and trigger a later upload.
      final int finalCustomerCount = customersAvailable;
      TraclyticsApi.storeFuel(new ApiCallback() {
        @Override
        public void onComplete() {
          EventObserverHelper.onComplete(this);
        }

        @Override
        public void onError(Throwable e) {
          EventObserverHelper.onError(this, e);
        }

        @Override
        public void onSubscribe(Disposable d) {
          EventObserverHelper.onSubscribe(this, d);
        }

        @Override
        public void onNext(Object obj) {
          JSONObject response = (JSONObject) obj;

          try {
            if (response.getBoolean("status")) {
              UserPreferences.setFuelSyncCount(context, finalCustomerCount);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }, customerArray, context);
    }
  }


  /**
   * Same count-and-upload rule as pushCustomers, applied to servicing expenses and their own
   * stored count.
   */
  public void pushTransactions() {
    int transactionsAvailable = transactionDao.countServicingExpenses();
    int transactionsPushed = UserPreferences.getServicingSyncCount(context);
    if (transactionsAvailable > transactionsPushed) {
      final List<ServicingExpense> allTransactions = transactionDao.getAllServicingExpenses();
      final ServicingExpense[] transactionRecords = allTransactions.toArray(new ServicingExpense[allTransactions.size()]);

      Gson gson = new Gson();
      JSONArray transactionArray=null;
      try {
        transactionArray = new JSONArray(gson.toJson(transactionRecords));
      } catch (JSONException e) {
        e.printStackTrace();
        return;
      }

      final int finalTransactionCount = transactionsAvailable;
      TraclyticsApi.storeServicing(new ApiCallback() {
        @Override
        public void onComplete() {
          EventObserverHelper.onComplete(this);
        }

        @Override
        public void onError(Throwable e) {
          EventObserverHelper.onError(this, e);
        }

        @Override
        public void onSubscribe(Disposable d) {
          EventObserverHelper.onSubscribe(this, d);
        }

        @Override
        public void onNext(Object obj) {
          JSONObject response = (JSONObject) obj;

          try {
            if (response.getBoolean("status")) {
              UserPreferences.setServicingSyncCount(context, finalTransactionCount);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      }, transactionArray, context);
    }
  }
}
