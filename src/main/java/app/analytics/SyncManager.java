/*
 * Keeps the local customer and transaction tables in step with the server in one chained run.
 * sync() checks its guards and starts pushCustomers(true), whose reply starts pullCustomers(),
 * which starts pushTransactions(true), which starts pullTransactions(). Each push sends rows
 * edited since a stored push time, and each pull asks for changes since a stored pull time; all
 * four times live in UserPreferences. The shared syncing flag makes a second sync() do nothing
 * while a run is active, and syncRequired requests one more run when changes arrive mid-run. A
 * failed request clears syncing and ends the chain.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import api.ContactLookup;
import api.RecordJsonConverter;
import api.TractorDataHelper;
import api.TraclyticsApi;

import callbacks.ApiCallback;
import i2.EventObserverHelper;

import com.caltalio.lib.traclytics.AccountingDatabase;
import com.caltalio.lib.traclytics.UserPreferences;

import app.customer.CustomerDao;
import app.customer.TransactionDao;

import java.util.List;

import logging.Logger;

import model.Customer;
import model.Transaction2;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

public class SyncManager {
  /**
   * Lazily created single instance returned by getInstance.
   */
  private static SyncManager instance;
  /**
   * True from the start of a step until the chain ends or a request fails; sync() returns at once
   * while it is set.
   */
  private boolean syncing = false;
  /**
   * Set by setSyncRequired and cleared when a run starts. While it is true, pulls and pushes keep
   * deleted transactions instead of purging them, and the end of pullTransactions starts another
   * run.
   */
  private boolean syncRequired = false;
  private CustomerDao customerDao;
  private TransactionDao transactionDao;
  private Context context;

  public SyncManager(Context context) {
    // Keeps the application context, so the long-lived singleton does not hold on to an activity.
    this.context =context.getApplicationContext();

    customerDao = AccountingDatabase.getInstance(context.getApplicationContext()).getCustomerDao();
    transactionDao = AccountingDatabase.getInstance(context.getApplicationContext()).getTransactionDao();
  }

  /**
   * Builds the instance on the first call; later calls return that instance and ignore their
   * context argument.
   */
  public static SyncManager getInstance(Context context) {
    if (instance == null) {
      instance = new SyncManager(context);
    }
    return instance;
  }

  /**
   * Downloads customers changed since the stored customer pull time, merges them, then hands off
   * to pushTransactions(true).
   */
  private void pullCustomers() {
    Logger.debug("Customer Pull Sync Time: %d", UserPreferences.getCustomerPullSyncTime(context));

    syncing = true;

    TraclyticsApi.getCustomers(new ApiCallback() {
      @Override
      public void onComplete() {

      }

      @Override
      public void onError(Throwable e) {
        syncing = false;
      }

      @Override
      public void onSubscribe(Disposable d) {
        EventObserverHelper.onSubscribe(this, d);
      }

      @Override
      public void onNext(Object obj) {
        JSONObject response = (JSONObject) obj;

        try {
          // A false status skips the merge and leaves the pull time unchanged, so the same window
          // is requested again on the next run.
          if (response.getBoolean("status")) {

            List<Customer> customers = RecordJsonConverter.farmersFromJson(response.getJSONObject("data"));
            mergeCustomers(customers);

            // Stamped after merging, so the next pull asks only for changes after this moment.
            UserPreferences.setCustomerPullSyncTime(context, System.currentTimeMillis());

            customerDao.deleteDeleted();

          }
        } catch (JSONException e) {
          e.printStackTrace();
        }

        // Runs whether or not the response succeeded or parsed, so the transaction half of the run
        // still happens.
        syncing = false;
        pushTransactions(true);
      }
    }, UserPreferences.getCustomerPullSyncTime(context), context);
  }

  /**
   * Last step of a run: downloads transactions changed since the stored pull time and merges them;
   * onComplete ends the run.
   */
  private void pullTransactions() {
    Logger.debug("Transaction Pull Sync Time: %d", UserPreferences.getTransactionPullSyncTime(context));

    syncing = true;

    TraclyticsApi.getTransactions(new ApiCallback() {
      @Override
      public void onComplete() {
        // Clearing syncing first lets the sync(true) below pass its guard.
        syncing = false;
        if (syncRequired) { // a change made while this sync ran
          sync(true);
        }
      }

      @Override
      public void onError(Throwable e) {
        syncing = false;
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
            List<Transaction2> transactions = RecordJsonConverter.transactionsFromJson(response.getJSONObject("data"));
            mergeTransactions(transactions);

            UserPreferences.setTransactionPullSyncTime(context, System.currentTimeMillis());

            if (!syncRequired) { // a delete made while this sync ran is pushed first
              transactionDao.purgeDeleted();
            }

          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }, UserPreferences.getTransactionPullSyncTime(context), context);
  }

  /**
   * Sends customers edited since the customer push time, then calls pullCustomers when
   * continueSync is true or ends the run otherwise. When nothing needs sending, it still advances
   * the push time.
   */
  private void pushCustomers(final boolean continueSync) {
    Logger.debug("Customer Push Sync Time: %d", UserPreferences.getCustomerSyncTime(context));

    syncing = true;

    final long pushTime = System.currentTimeMillis(); // a change made from here on is pushed next time
    final List<Customer> modifiedCustomers = customerDao.getCustomersModifiedSince(UserPreferences.getCustomerSyncTime(context));

    if (modifiedCustomers.size() > 0) {

      TraclyticsApi.storeCustomers(new ApiCallback() {
        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {

          syncing = false;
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
              UserPreferences.setCustomerSyncTime(context, pushTime);

              customerDao.deleteDeleted();

            }
          } catch (JSONException e) {
            e.printStackTrace();
          }

          // Continues the chain even when status is false, so a rejected push does not stop the
          // pull.
          if (continueSync) {
            pullCustomers();
          } else {
            syncing = false;
          }
        }
      }, modifiedCustomers, context);
    } else {
      // No rows were edited since the old time, so moving it forward to pushTime skips nothing.
      UserPreferences.setCustomerSyncTime(context, pushTime);
      if (continueSync) {
        pullCustomers();
      } else {
        syncing = false;
      }
    }
  }

  /**
   * Same pattern as pushCustomers, applied to transactions, with pullTransactions as the next
   * step.
   */
  private void pushTransactions(final boolean continueSync) {
    Logger.debug("Transaction Push Sync Time: %d", UserPreferences.getTransactionSyncTime(context));
    syncing = true;

    final long pushTime = System.currentTimeMillis(); // a change made from here on is pushed next time
    final List<Transaction2> modifiedTransactions = transactionDao.findSince(UserPreferences.getTransactionSyncTime(context));

    if (modifiedTransactions.size() > 0) {

      TraclyticsApi.storeTransactions(new ApiCallback() {
        @Override
        public void onComplete() {

        }

        @Override
        public void onError(Throwable e) {

          syncing = false;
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
              UserPreferences.setTransactionSyncTime(context, pushTime);

              if (!syncRequired) { // a delete made while this push was sent is pushed first
                transactionDao.purgeDeleted();
              }

            }
          } catch (JSONException e) {
            e.printStackTrace();
          }

          if (continueSync) {
            pullTransactions();
          } else {
            syncing = false;
          }
        }
      }, modifiedTransactions, context);
    } else {
      UserPreferences.setTransactionSyncTime(context, pushTime);
      if (continueSync) {
        pullTransactions();
      } else {
        syncing = false;
      }
    }
  }

  /**
   * Matches each pulled customer to a local row by numeric mobile, then by the number found in the
   * device contacts. A match is updated in place; no match inserts the pulled object itself.
   */
  private void mergeCustomers(List<Customer> remoteCustomers) {
    Logger.debug("Local update: %d", remoteCustomers.size());

    for (Customer remote : remoteCustomers) {
      Customer local = customerDao.getCustomerByNumericMobile(remote.getMobileNumeric());

      if (local == null) {
        local = customerDao.getCustomerByMobile(ContactLookup.findContactNumber(context, remote.getMobileNumeric()));
      }

      // Only the deleted flag, name, crops and farm area are copied from the server; the local
      // mobile and other fields stay as they are.
      if (local != null) {
        local.setDeleted(remote.isDeleted());
        local.setName(remote.getName());
        local.setCrops(remote.getCrops());
        local.setFarmArea(remote.getFarmArea());
        // Edit time is set to the local clock, not taken from the server.
        local.setEditTime(System.currentTimeMillis());

        Logger.debug("Updating customer: %s", local.toString());

        customerDao.update(local);
      } else {
        String mobile = ContactLookup.findContactNumber(context, remote.getMobileNumeric());

        // Example: if the lookup yields an empty string and the numeric mobile is 9876543210, the
        // stored mobile becomes "9876543210".
        if (mobile.equals("")) {
          mobile = remote.getMobileNumeric() + "";
        }

        remote.setMobile(mobile);
        remote.setEditTime(System.currentTimeMillis());

        Logger.debug("Inserting customer: %s", remote.toString());

        customerDao.insert(remote);
      }
    }
  }

  /**
   * Matches each pulled transaction by its transaction date-time and, for an update, also by
   * customer number. Unmatched transactions are inserted only when a local customer has that
   * number.
   */
  private void mergeTransactions(List<Transaction2> remoteTransactions) {
    Logger.debug("Local update: %d", remoteTransactions.size());

    for (Transaction2 remote : remoteTransactions) {
      Transaction2 local = transactionDao.findByDateTime(remote.getTransactionDateTime());

      // Example: with a stored push time of 1000, a local row whose edit time is 1500 keeps its
      // local values, and the remote copy is ignored for this run.
      if (local != null && local.getEditTime() >= UserPreferences.getTransactionSyncTime(context)) {
        continue; // changed since the push: the next sync pushes it
      }

      // remote.getMobile() must parse as a long, and the local mobile is normalized to a long
      // before comparing. A local row with the same date-time but a different number falls through
      // to the insert branch.
      if (local != null && ContactLookup.toNormalizedNumber(local.getMobile()) == Long.parseLong(remote.getMobile())) {
        local.setFlag(remote.getFlag());
        local.setAmount(remote.getAmount());
        local.setEffectiveAmount(remote.getEffectiveAmount());
        local.setWorkType(remote.getWorkType());
        local.setWorkArea(remote.getWorkArea());
        local.setDueDateTime(remote.getDueDateTime());
        local.setPaymentType(remote.getPaymentType());
        local.setUserTransactionDateTime(remote.getUserTransactionDateTime());
        local.setRequiredTime(remote.getRequiredTime());
        local.setWorkUnit(remote.getWorkUnit());
        local.setEditTime(System.currentTimeMillis());
        local.setDeleted(remote.isDeleted());

        Logger.debug("Updating transaction: %s", local.toString());

        transactionDao.update(local);
      } else {
        Customer customer = customerDao.getCustomerByNumericMobile(ContactLookup.toNormalizedNumber(remote.getMobile()));

        if (customer != null) {
          // Replaces the pulled number with the local customer's stored mobile form, so the
          // inserted row carries the same mobile string as that customer.
          remote.setMobile(customer.getMobile());

          Logger.debug("Inserting transaction: %s", remote.toString());

          remote.setEditTime(System.currentTimeMillis());
          transactionDao.insert(remote);
        } else {
          // The transaction is skipped, and the pull time is still advanced after the merge.
          Logger.debug("Local customer not found. Cannot insert transaction!");
        }
      }
    }
  }

  /**
   * Setting true calls sync(true) at once; if a run is active, that call returns and the flag
   * triggers the rerun when the run ends. Setting false only clears the flag.
   */
  public void setSyncRequired(boolean required) {
    syncRequired = required; // a sync under way runs another once it ends
    if (required) {
      sync(true);
    }
  }

  /**
   * force skips the 30-second wait since the last attempt; the login and network checks apply
   * either way. Example: with the last attempt at 100000 ms, an unforced call at 120000 ms does
   * nothing, since 20000 is not over 30000.
   */
  public void sync(boolean force) {
    if (!syncing) // not syncing at the moment
    {
      if (force
              ||
              System.currentTimeMillis() - UserPreferences.getLastSyncAttemptTime(context) > 30000) //>0.5 minute
      {
        SharedPreferences userPreferences = context.getSharedPreferences("com.caltalio.traclytics.USER_DETAILS", Context.MODE_PRIVATE);

        // Only a stored user id other than -1 lets the network check and the run go ahead.
        if (userPreferences.getInt("curr_usr_id", -1) != -1) //logged in

          if (TractorDataHelper.isNetworkConnected(context)) {
            // Recorded before the run, whether it later succeeds or fails, so unforced calls
            // within the next 30 seconds are ignored.
            UserPreferences.setLastSyncAttemptTime(context, System.currentTimeMillis());
            syncRequired = false;
            pushCustomers(true);
          }
      }
    }
  }
}
