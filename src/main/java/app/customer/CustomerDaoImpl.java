/*
 * Maps the Customer table, and its join with the Transaction table, onto Customer and
 * CustomerDao.CustomerSummary objects through Room. Each write (insert, update and two bulk
 * deletes) runs inside its own database transaction. The writes use adapters or shared statements
 * built once in the constructor and reused on every call. One-shot reads bind their argument into
 * a pooled RoomSQLiteQuery, copy the cursor into objects, then close the cursor and release the
 * query before returning. The summary observers instead return LiveData that Room's invalidation
 * tracker re-queries whenever Customer or Transaction changes, so the per-customer transaction
 * totals follow the data.
 */
package app.customer;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.Customer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements CustomerDao against a single RoomDatabase. All statement holders are created in the
 * constructor and kept for the life of the instance, so repeated calls reuse them instead of
 * building new ones.
 */
@SuppressWarnings("unchecked")
public final class CustomerDaoImpl implements CustomerDao {
  /**
   * Database that every query, transaction and LiveData subscription in this class goes through.
   */
  private final RoomDatabase __db;

  /**
   * Supplies and binds the INSERT used by insert(), keeping one statement for reuse across calls.
   */
  private final EntityInsertionAdapter<Customer> __insertionAdapterOfCustomer;

  /**
   * Removes one Customer row, matched only on its mobile string.
   */
  private final EntityDeletionOrUpdateAdapter<Customer> __deletionAdapterOfCustomer;

  /**
   * Rewrites all eleven columns of the row whose mobile equals the given object's mobile; update()
   * drives it.
   */
  private final EntityDeletionOrUpdateAdapter<Customer> __updateAdapterOfCustomer;

  /**
   * Shared statement that empties the Customer table; nuke() acquires and releases it around each
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement that removes only rows flagged isDeleted = 1; deleteDeleted() acquires and
   * releases it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDeleted;

  /**
   * Wires each of the five statement holders to the database passed in here, so all of them share
   * its connection and transaction state.
   */
  public CustomerDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomer = new EntityInsertionAdapter<Customer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 11 follow the column list, and bind() below must fill them in exactly
        // this order. OR ABORT makes a constraint violation, such as a clash on a unique or
        // primary key column, throw and abort the statement rather than replace the existing row.
        return "INSERT OR ABORT INTO `Customer` (`name`,`mobile`,`isDeleted`,`mobileNumeric`,`amount`,`amountSign`,`farmArea`,`crops`,`areaUnits`,`editTime`,`syncTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final Customer value) {
        // Nullable string fields go through bindNull because a null cannot be passed to
        // bindString. The same pattern repeats for mobile, amountSign, crops and areaUnits.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobile());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0. Every reader in this class
        // turns any nonzero value back into true.
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // Primitive long fields are bound as they are, so a field left at its default is written
        // as 0, never NULL.
        stmt.bindLong(4, value.getMobileNumeric());
        stmt.bindLong(5, value.getAmount());
        if (value.getAmountSign() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAmountSign());
        }
        // The float is bound as a double. 2.5f is stored exactly, while 0.1f is stored as
        // 0.10000000149011612, the double nearest that float, not as 0.1.
        stmt.bindDouble(7, value.getFarmArea());
        if (value.getCrops() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCrops());
        }
        if (value.getAreaUnits() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAreaUnits());
        }
        // Both timestamps are stored as raw longs; getCustomersModifiedSince compares editTime
        // numerically against its argument.
        stmt.bindLong(10, value.getEditTime());
        stmt.bindLong(11, value.getSyncTime());
      }
    };
    // Only the key is bound, so the other fields of the passed Customer play no part in which row
    // is removed.
    this.__deletionAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A null mobile is bound as NULL, and `mobile = NULL` is never true in SQL, so such a
        // Customer matches no row.
        return "DELETE FROM `Customer` WHERE `mobile` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final Customer value) {
        if (value.getMobile() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMobile());
        }
      }
    };
    this.__updateAdapterOfCustomer = new EntityDeletionOrUpdateAdapter<Customer>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter 12 is the WHERE key and comes from the same getMobile() as parameter 2, so the
        // row is found by the object's current mobile. An object whose mobile matches no row
        // changes nothing and raises no error.
        return "UPDATE OR ABORT `Customer` SET `name` = ?,`mobile` = ?,`isDeleted` = ?,`mobileNumeric` = ?,`amount` = ?,`amountSign` = ?,`farmArea` = ?,`crops` = ?,`areaUnits` = ?,`editTime` = ?,`syncTime` = ? WHERE `mobile` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final Customer value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMobile());
        }
        final int _tmp;
        _tmp = value.isDeleted() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getMobileNumeric());
        stmt.bindLong(5, value.getAmount());
        if (value.getAmountSign() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAmountSign());
        }
        stmt.bindDouble(7, value.getFarmArea());
        if (value.getCrops() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCrops());
        }
        if (value.getAreaUnits() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAreaUnits());
        }
        stmt.bindLong(10, value.getEditTime());
        stmt.bindLong(11, value.getSyncTime());
        // Binding the key last keeps placeholder order in step with the SQL text: the eleven SET
        // values first, then the WHERE value.
        if (value.getMobile() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMobile());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Having no WHERE clause, this removes every Customer row, soft-deleted or not. Rows in
        // Transaction are not touched by this statement.
        final String _query = "DELETE FROM Customer";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDeleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches only rows whose flag is exactly 1, which is what both bind() methods write for
        // true. The lowercase table name still resolves to Customer because SQLite table names are
        // case-insensitive.
        final String _query = "DELETE FROM customer WHERE isDeleted = 1";
        return _query;
      }
    };
  }

  /**
   * Inserts one Customer inside its own transaction. If the insert throws,
   * setTransactionSuccessful is skipped, endTransaction rolls the write back and the exception
   * reaches the caller.
   */
  @Override
  public void insert(final Customer customer) {
    // Room's guard that a blocking DAO call is not made from inside a suspending transaction. Each
    // write and each non-LiveData read in this class calls it before touching the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the fields through the adapter's bind() and executes the INSERT OR ABORT.
      __insertionAdapterOfCustomer.insert(customer);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction opened above is always closed,
      // committed only if marked successful.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites all eleven columns of the row whose mobile equals customer.getMobile(), in a single
   * transaction that rolls back if the statement throws.
   */
  @Override
  public void update(final Customer customer) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds through the update adapter and executes it; the caller receives no row
      // count.
      __updateAdapterOfCustomer.handle(customer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes all Customer rows in one transaction. The shared statement is acquired before the
   * transaction begins and released in the outer finally, so it goes back for reuse even when the
   * delete or the commit throws.
   */
  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // On an empty table this deletes 0 rows and still commits normally.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Purges soft-deleted customers, the rows that every summary query in this class already hides
   * with c.isDeleted = 0. It uses the same acquire, transaction and release nesting as nuke().
   */
  @Override
  public void deleteDeleted() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeleted.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteDeleted.release(_stmt);
    }
  }

  /**
   * Looks up a customer by the numeric form of the mobile and returns the first matching row, or
   * null when none match. With no ORDER BY, which of several matching rows comes first is left to
   * SQLite, and the rest are ignored. Unlike the summary queries, soft-deleted rows are returned
   * too.
   */
  @Override
  public Customer getCustomerByNumericMobile(final long mobileNumeric) {
    final String _sql = "SELECT * FROM Customer WHERE mobileNumeric = ?";
    // Pooled query object sized for one bind argument. It must be released in the finally below so
    // the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mobileNumeric);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. false means the cursor is not copied into memory first, and no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name because SELECT * returns columns in table order. A
      // missing column throws here instead of silently reading the wrong field.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfMobileNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumeric");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfAmountSign = CursorUtil.getColumnIndexOrThrow(_cursor, "amountSign");
      final int _cursorIndexOfFarmArea = CursorUtil.getColumnIndexOrThrow(_cursor, "farmArea");
      final int _cursorIndexOfCrops = CursorUtil.getColumnIndexOrThrow(_cursor, "crops");
      final int _cursorIndexOfAreaUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "areaUnits");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final Customer _result;
      // moveToFirst is false on an empty result, which is the only path to a null return.
      if(_cursor.moveToFirst()) {
        _result = new Customer();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Any nonzero stored value maps to true, so a row holding isDeleted = 2 would still read
        // as deleted.
        _tmpIsDeleted = _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final long _tmpMobileNumeric;
        _tmpMobileNumeric = _cursor.getLong(_cursorIndexOfMobileNumeric);
        _result.setMobileNumeric(_tmpMobileNumeric);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final String _tmpAmountSign;
        if (_cursor.isNull(_cursorIndexOfAmountSign)) {
          _tmpAmountSign = null;
        } else {
          _tmpAmountSign = _cursor.getString(_cursorIndexOfAmountSign);
        }
        _result.setAmountSign(_tmpAmountSign);
        final float _tmpFarmArea;
        // Reading back as float narrows the stored double. Values written by the adapters
        // round-trip unchanged because they began as floats.
        _tmpFarmArea = _cursor.getFloat(_cursorIndexOfFarmArea);
        _result.setFarmArea(_tmpFarmArea);
        final String _tmpCrops;
        if (_cursor.isNull(_cursorIndexOfCrops)) {
          _tmpCrops = null;
        } else {
          _tmpCrops = _cursor.getString(_cursorIndexOfCrops);
        }
        _result.setCrops(_tmpCrops);
        final String _tmpAreaUnits;
        if (_cursor.isNull(_cursorIndexOfAreaUnits)) {
          _tmpAreaUnits = null;
        } else {
          _tmpAreaUnits = _cursor.getString(_cursorIndexOfAreaUnits);
        }
        _result.setAreaUnits(_tmpAreaUnits);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _result.setEditTime(_tmpEditTime);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _result.setSyncTime(_tmpSyncTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is released. This happens when a row is
      // found, when none is, and when a column lookup throws.
      _statement.release();
    }
  }

  /**
   * Same mapping as getCustomerByNumericMobile, keyed by the mobile string. A null argument is
   * bound as NULL, and since `mobile = NULL` matches no row, that call returns null.
   */
  @Override
  public Customer getCustomerByMobile(final String mobile) {
    final String _sql = "SELECT * FROM Customer WHERE mobile = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfMobileNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumeric");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfAmountSign = CursorUtil.getColumnIndexOrThrow(_cursor, "amountSign");
      final int _cursorIndexOfFarmArea = CursorUtil.getColumnIndexOrThrow(_cursor, "farmArea");
      final int _cursorIndexOfCrops = CursorUtil.getColumnIndexOrThrow(_cursor, "crops");
      final int _cursorIndexOfAreaUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "areaUnits");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final Customer _result;
      if(_cursor.moveToFirst()) {
        _result = new Customer();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final long _tmpMobileNumeric;
        _tmpMobileNumeric = _cursor.getLong(_cursorIndexOfMobileNumeric);
        _result.setMobileNumeric(_tmpMobileNumeric);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final String _tmpAmountSign;
        if (_cursor.isNull(_cursorIndexOfAmountSign)) {
          _tmpAmountSign = null;
        } else {
          _tmpAmountSign = _cursor.getString(_cursorIndexOfAmountSign);
        }
        _result.setAmountSign(_tmpAmountSign);
        final float _tmpFarmArea;
        _tmpFarmArea = _cursor.getFloat(_cursorIndexOfFarmArea);
        _result.setFarmArea(_tmpFarmArea);
        final String _tmpCrops;
        if (_cursor.isNull(_cursorIndexOfCrops)) {
          _tmpCrops = null;
        } else {
          _tmpCrops = _cursor.getString(_cursorIndexOfCrops);
        }
        _result.setCrops(_tmpCrops);
        final String _tmpAreaUnits;
        if (_cursor.isNull(_cursorIndexOfAreaUnits)) {
          _tmpAreaUnits = null;
        } else {
          _tmpAreaUnits = _cursor.getString(_cursorIndexOfAreaUnits);
        }
        _result.setAreaUnits(_tmpAreaUnits);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _result.setEditTime(_tmpEditTime);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _result.setSyncTime(_tmpSyncTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds one CustomerSummary from the customer's own columns plus three totals over its
   * Transaction rows. Returns null when no Customer row has this mobile or when that row is
   * soft-deleted, since the WHERE clause then leaves nothing to group.
   */
  @Override
  public CustomerDao.CustomerSummary getCustomerSummary(final String mobile) {
    // LEFT JOIN keeps a customer with no transactions: its single joined row has NULL t columns,
    // every CASE falls to ELSE 0, and each sum comes out 0. amountDueToday adds t.amount for live
    // SALE rows due at or before the start of tomorrow. date('now','+1 day') gives tomorrow's UTC
    // date at midnight, strftime('%s') turns that into epoch seconds, and * 1000 turns those into
    // milliseconds.
    final String _sql = "SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.mobile = ? AND c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CustomerDao.CustomerSummary _result;
      // GROUP BY collapses all of the customer's joined Transaction rows into one row, so at most
      // one row comes back and only the first is read.
      if (_cursor.moveToFirst()) {
        _result = new CustomerDao.CustomerSummary();
        final String _tmpMobile;
        // Columns are read by their position in the SELECT list: 0 to 10 are customer fields in
        // the order written there, and 12 to 14 are the three sums. Reordering the select list or
        // inserting a column into it shifts every index after that point.
        if (_cursor.isNull(0)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(0);
        }
        _result.setMobile(_tmpMobile);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(1);
        _tmpIsDeleted = _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        _result.setName(_tmpName);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(3);
        _result.setAmount(_tmpAmount);
        final String _tmpAmountSign;
        if (_cursor.isNull(4)) {
          _tmpAmountSign = null;
        } else {
          _tmpAmountSign = _cursor.getString(4);
        }
        _result.setAmountSign(_tmpAmountSign);
        final float _tmpFarmArea;
        _tmpFarmArea = _cursor.getFloat(5);
        _result.setFarmArea(_tmpFarmArea);
        final String _tmpAreaUnits;
        if (_cursor.isNull(6)) {
          _tmpAreaUnits = null;
        } else {
          _tmpAreaUnits = _cursor.getString(6);
        }
        _result.setAreaUnits(_tmpAreaUnits);
        final String _tmpCrops;
        if (_cursor.isNull(7)) {
          _tmpCrops = null;
        } else {
          _tmpCrops = _cursor.getString(7);
        }
        _result.setCrops(_tmpCrops);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(8);
        _result.setEditTime(_tmpEditTime);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(9);
        _result.setSyncTime(_tmpSyncTime);
        final long _tmpMobileNumeric;
        _tmpMobileNumeric = _cursor.getLong(10);
        _result.setMobileNumeric(_tmpMobileNumeric);
        final long _tmpAmountDueToday;
        // Example: a SALE of 500 due yesterday and one of 200 due next week give 500. The later
        // sale is counted once its due time falls before the next UTC midnight.
        _tmpAmountDueToday = _cursor.getLong(12);
        _result.setAmountDueToday(_tmpAmountDueToday);
        final long _tmpAmountPaidSoFar;
        // amountPaidSoFar negates the summed effectiveAmount of live CREDIT rows. CREDIT rows
        // holding -300 and -100 give 400, while positive stored values would give a negative
        // total.
        _tmpAmountPaidSoFar = _cursor.getLong(13);
        _result.setAmountPaidSoFar(_tmpAmountPaidSoFar);
        final long _tmpTotalAmountDue;
        // totalAmountDue sums effectiveAmount over every live transaction whatever its flag, so a
        // SALE of 700 and a CREDIT of -300 give 400. A row whose isDeleted is not 0 counts toward
        // none of the three sums.
        _tmpTotalAmountDue = _cursor.getLong(14);
        _result.setTotalAmountDue(_tmpTotalAmountDue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observable form of getCustomerSummary, with the same SQL and row mapping. The bound query is
   * made once here and kept by the callable, so each refresh reuses this mobile; watching a
   * different customer takes another call.
   */
  @Override
  public LiveData<CustomerSummary> observeCustomerSummary(final String mobile) {
    final String _sql = "SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.mobile = ? AND c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    // Room runs call() on its background query executor while the LiveData has active observers,
    // and again after writes to either listed table. false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Customer","Transaction"}, false, new Callable<CustomerDao.CustomerSummary>() {
      @Override
      @Nullable
      public CustomerDao.CustomerSummary call() throws Exception {
        // Runs on each refresh. The cursor is closed at the end of every run, while the bound
        // query object stays alive for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final CustomerDao.CustomerSummary _result;
          if (_cursor.moveToFirst()) {
            _result = new CustomerDao.CustomerSummary();
            final String _tmpMobile;
            if (_cursor.isNull(0)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(0);
            }
            _result.setMobile(_tmpMobile);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpIsDeleted = _tmp != 0;
            _result.setDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _result.setName(_tmpName);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(3);
            _result.setAmount(_tmpAmount);
            final String _tmpAmountSign;
            if (_cursor.isNull(4)) {
              _tmpAmountSign = null;
            } else {
              _tmpAmountSign = _cursor.getString(4);
            }
            _result.setAmountSign(_tmpAmountSign);
            final float _tmpFarmArea;
            _tmpFarmArea = _cursor.getFloat(5);
            _result.setFarmArea(_tmpFarmArea);
            final String _tmpAreaUnits;
            if (_cursor.isNull(6)) {
              _tmpAreaUnits = null;
            } else {
              _tmpAreaUnits = _cursor.getString(6);
            }
            _result.setAreaUnits(_tmpAreaUnits);
            final String _tmpCrops;
            if (_cursor.isNull(7)) {
              _tmpCrops = null;
            } else {
              _tmpCrops = _cursor.getString(7);
            }
            _result.setCrops(_tmpCrops);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(8);
            _result.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(9);
            _result.setSyncTime(_tmpSyncTime);
            final long _tmpMobileNumeric;
            _tmpMobileNumeric = _cursor.getLong(10);
            _result.setMobileNumeric(_tmpMobileNumeric);
            final long _tmpAmountDueToday;
            _tmpAmountDueToday = _cursor.getLong(12);
            _result.setAmountDueToday(_tmpAmountDueToday);
            final long _tmpAmountPaidSoFar;
            _tmpAmountPaidSoFar = _cursor.getLong(13);
            _result.setAmountPaidSoFar(_tmpAmountPaidSoFar);
            final long _tmpTotalAmountDue;
            _tmpTotalAmountDue = _cursor.getLong(14);
            _result.setTotalAmountDue(_tmpTotalAmountDue);
          } else {
            // Null is posted when the customer is missing or soft-deleted, so observers must
            // handle null. A matching row that appears later is picked up on the next
            // invalidation.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is collected, because every refresh
      // needs it still bound.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Every non-deleted customer with its three transaction totals, sorted by name ascending. Under
   * SQLite's default byte-wise collation, uppercase sorts before lowercase ('Zed' before 'amy'),
   * and NULL names come first.
   */
  @Override
  public LiveData<List<CustomerSummary>> getCustomersByNameAsc() {
    final String _sql = "SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted,  SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY c.name ASC";
    // The query has no bind arguments, so it is acquired with size 0 and needs no binding before
    // the LiveData is built.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Customer","Transaction"}, false, new Callable<List<CustomerDao.CustomerSummary>>() {
      @Override
      @Nullable
      public List<CustomerDao.CustomerSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount sizes the list up front; an empty result yields an empty list, not null.
          final List<CustomerDao.CustomerSummary> _result = new ArrayList<CustomerDao.CustomerSummary>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once, in the
          // ORDER BY order.
          while(_cursor.moveToNext()) {
            final CustomerDao.CustomerSummary _item;
            _item = new CustomerDao.CustomerSummary();
            final String _tmpMobile;
            if (_cursor.isNull(0)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(0);
            }
            _item.setMobile(_tmpMobile);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item.setName(_tmpName);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(3);
            _item.setAmount(_tmpAmount);
            final String _tmpAmountSign;
            if (_cursor.isNull(4)) {
              _tmpAmountSign = null;
            } else {
              _tmpAmountSign = _cursor.getString(4);
            }
            _item.setAmountSign(_tmpAmountSign);
            final float _tmpFarmArea;
            _tmpFarmArea = _cursor.getFloat(5);
            _item.setFarmArea(_tmpFarmArea);
            final String _tmpAreaUnits;
            if (_cursor.isNull(6)) {
              _tmpAreaUnits = null;
            } else {
              _tmpAreaUnits = _cursor.getString(6);
            }
            _item.setAreaUnits(_tmpAreaUnits);
            final String _tmpCrops;
            if (_cursor.isNull(7)) {
              _tmpCrops = null;
            } else {
              _tmpCrops = _cursor.getString(7);
            }
            _item.setCrops(_tmpCrops);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(8);
            _item.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(9);
            _item.setSyncTime(_tmpSyncTime);
            final long _tmpMobileNumeric;
            _tmpMobileNumeric = _cursor.getLong(10);
            _item.setMobileNumeric(_tmpMobileNumeric);
            final long _tmpAmountDueToday;
            _tmpAmountDueToday = _cursor.getLong(12);
            _item.setAmountDueToday(_tmpAmountDueToday);
            final long _tmpAmountPaidSoFar;
            _tmpAmountPaidSoFar = _cursor.getLong(13);
            _item.setAmountPaidSoFar(_tmpAmountPaidSoFar);
            final long _tmpTotalAmountDue;
            _tmpTotalAmountDue = _cursor.getLong(14);
            _item.setTotalAmountDue(_tmpTotalAmountDue);
            // Summaries are appended in cursor order, so the list keeps the SQL sort exactly.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same lifetime rule as the single-summary observer: the query is released only when this
      // callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same rows as getCustomersByNameAsc, ordered by the customer's stored amount column from lowest
   * to highest. That column is the Customer field, not one of the computed sums, and equal amounts
   * come back in no set order.
   */
  @Override
  public LiveData<List<CustomerSummary>> getCustomersByAmountAsc() {
    final String _sql = "SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted,  SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0  GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY c.amount ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Customer","Transaction"}, false, new Callable<List<CustomerDao.CustomerSummary>>() {
      @Override
      @Nullable
      public List<CustomerDao.CustomerSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerDao.CustomerSummary> _result = new ArrayList<CustomerDao.CustomerSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomerDao.CustomerSummary _item;
            _item = new CustomerDao.CustomerSummary();
            final String _tmpMobile;
            if (_cursor.isNull(0)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(0);
            }
            _item.setMobile(_tmpMobile);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item.setName(_tmpName);
            final long _tmpAmount;
            // Column 3 is c.amount, the stored customer field; the computed sums sit at 12 to 14.
            _tmpAmount = _cursor.getLong(3);
            _item.setAmount(_tmpAmount);
            final String _tmpAmountSign;
            if (_cursor.isNull(4)) {
              _tmpAmountSign = null;
            } else {
              _tmpAmountSign = _cursor.getString(4);
            }
            _item.setAmountSign(_tmpAmountSign);
            final float _tmpFarmArea;
            _tmpFarmArea = _cursor.getFloat(5);
            _item.setFarmArea(_tmpFarmArea);
            final String _tmpAreaUnits;
            if (_cursor.isNull(6)) {
              _tmpAreaUnits = null;
            } else {
              _tmpAreaUnits = _cursor.getString(6);
            }
            _item.setAreaUnits(_tmpAreaUnits);
            final String _tmpCrops;
            if (_cursor.isNull(7)) {
              _tmpCrops = null;
            } else {
              _tmpCrops = _cursor.getString(7);
            }
            _item.setCrops(_tmpCrops);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(8);
            _item.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(9);
            _item.setSyncTime(_tmpSyncTime);
            final long _tmpMobileNumeric;
            _tmpMobileNumeric = _cursor.getLong(10);
            _item.setMobileNumeric(_tmpMobileNumeric);
            final long _tmpAmountDueToday;
            _tmpAmountDueToday = _cursor.getLong(12);
            _item.setAmountDueToday(_tmpAmountDueToday);
            final long _tmpAmountPaidSoFar;
            _tmpAmountPaidSoFar = _cursor.getLong(13);
            _item.setAmountPaidSoFar(_tmpAmountPaidSoFar);
            final long _tmpTotalAmountDue;
            _tmpTotalAmountDue = _cursor.getLong(14);
            _item.setTotalAmountDue(_tmpTotalAmountDue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reverse of getCustomersByNameAsc: names run from last to first under the same byte-wise
   * comparison, and NULL names now come last.
   */
  @Override
  public LiveData<List<CustomerSummary>> getCustomersByNameDesc() {
    final String _sql = "SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted,  SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY c.name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Customer","Transaction"}, false, new Callable<List<CustomerDao.CustomerSummary>>() {
      @Override
      @Nullable
      public List<CustomerDao.CustomerSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerDao.CustomerSummary> _result = new ArrayList<CustomerDao.CustomerSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomerDao.CustomerSummary _item;
            _item = new CustomerDao.CustomerSummary();
            final String _tmpMobile;
            if (_cursor.isNull(0)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(0);
            }
            _item.setMobile(_tmpMobile);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item.setName(_tmpName);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(3);
            _item.setAmount(_tmpAmount);
            final String _tmpAmountSign;
            if (_cursor.isNull(4)) {
              _tmpAmountSign = null;
            } else {
              _tmpAmountSign = _cursor.getString(4);
            }
            _item.setAmountSign(_tmpAmountSign);
            final float _tmpFarmArea;
            _tmpFarmArea = _cursor.getFloat(5);
            _item.setFarmArea(_tmpFarmArea);
            final String _tmpAreaUnits;
            if (_cursor.isNull(6)) {
              _tmpAreaUnits = null;
            } else {
              _tmpAreaUnits = _cursor.getString(6);
            }
            _item.setAreaUnits(_tmpAreaUnits);
            final String _tmpCrops;
            if (_cursor.isNull(7)) {
              _tmpCrops = null;
            } else {
              _tmpCrops = _cursor.getString(7);
            }
            _item.setCrops(_tmpCrops);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(8);
            _item.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(9);
            _item.setSyncTime(_tmpSyncTime);
            final long _tmpMobileNumeric;
            _tmpMobileNumeric = _cursor.getLong(10);
            _item.setMobileNumeric(_tmpMobileNumeric);
            final long _tmpAmountDueToday;
            _tmpAmountDueToday = _cursor.getLong(12);
            _item.setAmountDueToday(_tmpAmountDueToday);
            final long _tmpAmountPaidSoFar;
            _tmpAmountPaidSoFar = _cursor.getLong(13);
            _item.setAmountPaidSoFar(_tmpAmountPaidSoFar);
            final long _tmpTotalAmountDue;
            _tmpTotalAmountDue = _cursor.getLong(14);
            _item.setTotalAmountDue(_tmpTotalAmountDue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Customers from the largest stored amount down. Only the ORDER BY direction and some spacing
   * differ from getCustomersByAmountAsc, so the column positions and mapping are the same.
   */
  @Override
  public LiveData<List<CustomerSummary>> getCustomersByAmountDesc() {
    final String _sql = "SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric,t.isDeleted,  SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0  THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY c.amount DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Customer","Transaction"}, false, new Callable<List<CustomerDao.CustomerSummary>>() {
      @Override
      @Nullable
      public List<CustomerDao.CustomerSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerDao.CustomerSummary> _result = new ArrayList<CustomerDao.CustomerSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomerDao.CustomerSummary _item;
            _item = new CustomerDao.CustomerSummary();
            final String _tmpMobile;
            if (_cursor.isNull(0)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(0);
            }
            _item.setMobile(_tmpMobile);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item.setName(_tmpName);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(3);
            _item.setAmount(_tmpAmount);
            final String _tmpAmountSign;
            if (_cursor.isNull(4)) {
              _tmpAmountSign = null;
            } else {
              _tmpAmountSign = _cursor.getString(4);
            }
            _item.setAmountSign(_tmpAmountSign);
            final float _tmpFarmArea;
            _tmpFarmArea = _cursor.getFloat(5);
            _item.setFarmArea(_tmpFarmArea);
            final String _tmpAreaUnits;
            if (_cursor.isNull(6)) {
              _tmpAreaUnits = null;
            } else {
              _tmpAreaUnits = _cursor.getString(6);
            }
            _item.setAreaUnits(_tmpAreaUnits);
            final String _tmpCrops;
            if (_cursor.isNull(7)) {
              _tmpCrops = null;
            } else {
              _tmpCrops = _cursor.getString(7);
            }
            _item.setCrops(_tmpCrops);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(8);
            _item.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(9);
            _item.setSyncTime(_tmpSyncTime);
            final long _tmpMobileNumeric;
            _tmpMobileNumeric = _cursor.getLong(10);
            _item.setMobileNumeric(_tmpMobileNumeric);
            final long _tmpAmountDueToday;
            _tmpAmountDueToday = _cursor.getLong(12);
            _item.setAmountDueToday(_tmpAmountDueToday);
            final long _tmpAmountPaidSoFar;
            _tmpAmountPaidSoFar = _cursor.getLong(13);
            _item.setAmountPaidSoFar(_tmpAmountPaidSoFar);
            final long _tmpTotalAmountDue;
            _tmpTotalAmountDue = _cursor.getLong(14);
            _item.setTotalAmountDue(_tmpTotalAmountDue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Sorts by a balance worked out in SQL as amountDueToday minus amountPaidSoFar, smallest first.
   * A customer with 100 due and nothing paid (100) precedes one with 500 due and 200 paid (300).
   * One with no transactions sits at 0, and one who has paid more than is due today sorts below
   * zero.
   */
  @Override
  public LiveData<List<CustomerSummary>> getCustomersByBalanceAsc() {
    // The ORDER BY reuses the SELECT aliases, which SQLite allows; totalAmountDue plays no part in
    // this order.
    final String _sql = "SELECT c.mobile, c.isDeleted, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY amountDueToday - amountPaidSoFar ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Customer","Transaction"}, false, new Callable<List<CustomerDao.CustomerSummary>>() {
      @Override
      @Nullable
      public List<CustomerDao.CustomerSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerDao.CustomerSummary> _result = new ArrayList<CustomerDao.CustomerSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomerDao.CustomerSummary _item;
            _item = new CustomerDao.CustomerSummary();
            final String _tmpMobile;
            if (_cursor.isNull(0)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(0);
            }
            _item.setMobile(_tmpMobile);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item.setName(_tmpName);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(3);
            _item.setAmount(_tmpAmount);
            final String _tmpAmountSign;
            if (_cursor.isNull(4)) {
              _tmpAmountSign = null;
            } else {
              _tmpAmountSign = _cursor.getString(4);
            }
            _item.setAmountSign(_tmpAmountSign);
            final float _tmpFarmArea;
            _tmpFarmArea = _cursor.getFloat(5);
            _item.setFarmArea(_tmpFarmArea);
            final String _tmpAreaUnits;
            if (_cursor.isNull(6)) {
              _tmpAreaUnits = null;
            } else {
              _tmpAreaUnits = _cursor.getString(6);
            }
            _item.setAreaUnits(_tmpAreaUnits);
            final String _tmpCrops;
            if (_cursor.isNull(7)) {
              _tmpCrops = null;
            } else {
              _tmpCrops = _cursor.getString(7);
            }
            _item.setCrops(_tmpCrops);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(8);
            _item.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(9);
            _item.setSyncTime(_tmpSyncTime);
            final long _tmpMobileNumeric;
            _tmpMobileNumeric = _cursor.getLong(10);
            _item.setMobileNumeric(_tmpMobileNumeric);
            final long _tmpAmountDueToday;
            _tmpAmountDueToday = _cursor.getLong(12);
            _item.setAmountDueToday(_tmpAmountDueToday);
            final long _tmpAmountPaidSoFar;
            _tmpAmountPaidSoFar = _cursor.getLong(13);
            _item.setAmountPaidSoFar(_tmpAmountPaidSoFar);
            final long _tmpTotalAmountDue;
            _tmpTotalAmountDue = _cursor.getLong(14);
            _item.setTotalAmountDue(_tmpTotalAmountDue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same balance ordering reversed, so the largest amountDueToday minus amountPaidSoFar comes
   * first; equal balances have no set order among themselves.
   */
  @Override
  public LiveData<List<CustomerSummary>> getCustomersByBalanceDesc() {
    final String _sql = "SELECT c.mobile, c.isDeleted,c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 and t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount ELSE 0 END) AS amountDueToday, SUM(CASE WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN -1 * t.effectiveAmount ELSE 0 END) AS amountPaidSoFar, SUM(CASE WHEN t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS totalAmountDue FROM Customer c LEFT JOIN `Transaction` t ON c.mobile = t.mobile WHERE c.isDeleted = 0 GROUP BY c.mobile, c.name, c.amount, c.amountSign, c.farmArea, c.areaUnits, c.crops, c.editTime, c.syncTime, c.mobileNumeric ORDER BY amountDueToday - amountPaidSoFar DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Customer","Transaction"}, false, new Callable<List<CustomerDao.CustomerSummary>>() {
      @Override
      @Nullable
      public List<CustomerDao.CustomerSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CustomerDao.CustomerSummary> _result = new ArrayList<CustomerDao.CustomerSummary>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CustomerDao.CustomerSummary _item;
            _item = new CustomerDao.CustomerSummary();
            final String _tmpMobile;
            if (_cursor.isNull(0)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(0);
            }
            _item.setMobile(_tmpMobile);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(1);
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            final String _tmpName;
            if (_cursor.isNull(2)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(2);
            }
            _item.setName(_tmpName);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(3);
            _item.setAmount(_tmpAmount);
            final String _tmpAmountSign;
            if (_cursor.isNull(4)) {
              _tmpAmountSign = null;
            } else {
              _tmpAmountSign = _cursor.getString(4);
            }
            _item.setAmountSign(_tmpAmountSign);
            final float _tmpFarmArea;
            _tmpFarmArea = _cursor.getFloat(5);
            _item.setFarmArea(_tmpFarmArea);
            final String _tmpAreaUnits;
            if (_cursor.isNull(6)) {
              _tmpAreaUnits = null;
            } else {
              _tmpAreaUnits = _cursor.getString(6);
            }
            _item.setAreaUnits(_tmpAreaUnits);
            final String _tmpCrops;
            if (_cursor.isNull(7)) {
              _tmpCrops = null;
            } else {
              _tmpCrops = _cursor.getString(7);
            }
            _item.setCrops(_tmpCrops);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(8);
            _item.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(9);
            _item.setSyncTime(_tmpSyncTime);
            final long _tmpMobileNumeric;
            _tmpMobileNumeric = _cursor.getLong(10);
            _item.setMobileNumeric(_tmpMobileNumeric);
            final long _tmpAmountDueToday;
            _tmpAmountDueToday = _cursor.getLong(12);
            _item.setAmountDueToday(_tmpAmountDueToday);
            final long _tmpAmountPaidSoFar;
            _tmpAmountPaidSoFar = _cursor.getLong(13);
            _item.setAmountPaidSoFar(_tmpAmountPaidSoFar);
            final long _tmpTotalAmountDue;
            _tmpTotalAmountDue = _cursor.getLong(14);
            _item.setTotalAmountDue(_tmpTotalAmountDue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns every Customer whose editTime is at or after modifiedSince, soft-deleted rows
   * included, as the query has no isDeleted filter. The bound is inclusive: with 1000, rows with
   * editTime 1000 and 1500 are returned and 999 is not. Runs on the caller's thread and returns an
   * empty list when nothing matches.
   */
  @Override
  public List<Customer> getCustomersModifiedSince(final long modifiedSince) {
    final String _sql = "SELECT * FROM Customer WHERE editTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, modifiedSince);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfMobileNumeric = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumeric");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfAmountSign = CursorUtil.getColumnIndexOrThrow(_cursor, "amountSign");
      final int _cursorIndexOfFarmArea = CursorUtil.getColumnIndexOrThrow(_cursor, "farmArea");
      final int _cursorIndexOfCrops = CursorUtil.getColumnIndexOrThrow(_cursor, "crops");
      final int _cursorIndexOfAreaUnits = CursorUtil.getColumnIndexOrThrow(_cursor, "areaUnits");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      // Unlike the LiveData lists, this method reads columns at positions looked up by name, since
      // SELECT * fixes them.
      final List<Customer> _result = new ArrayList<Customer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Customer _item;
        _item = new Customer();
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final long _tmpMobileNumeric;
        _tmpMobileNumeric = _cursor.getLong(_cursorIndexOfMobileNumeric);
        _item.setMobileNumeric(_tmpMobileNumeric);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpAmountSign;
        if (_cursor.isNull(_cursorIndexOfAmountSign)) {
          _tmpAmountSign = null;
        } else {
          _tmpAmountSign = _cursor.getString(_cursorIndexOfAmountSign);
        }
        _item.setAmountSign(_tmpAmountSign);
        final float _tmpFarmArea;
        _tmpFarmArea = _cursor.getFloat(_cursorIndexOfFarmArea);
        _item.setFarmArea(_tmpFarmArea);
        final String _tmpCrops;
        if (_cursor.isNull(_cursorIndexOfCrops)) {
          _tmpCrops = null;
        } else {
          _tmpCrops = _cursor.getString(_cursorIndexOfCrops);
        }
        _item.setCrops(_tmpCrops);
        final String _tmpAreaUnits;
        if (_cursor.isNull(_cursorIndexOfAreaUnits)) {
          _tmpAreaUnits = null;
        } else {
          _tmpAreaUnits = _cursor.getString(_cursorIndexOfAreaUnits);
        }
        _item.setAreaUnits(_tmpAreaUnits);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _item.setEditTime(_tmpEditTime);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _item.setSyncTime(_tmpSyncTime);
        // Rows are added in whatever order SQLite returns them, as the query has no ORDER BY.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every field is bound directly as a string, long, double or 0/1 integer, so no
   * type converter classes are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
