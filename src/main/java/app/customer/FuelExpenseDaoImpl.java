/*
 * Implements FuelExpenseDao the way Room generates it: the constructor prepares statement adapters
 * bound to one RoomDatabase, and each method runs its SQL against that database. Writes run inside
 * a transaction that commits only after setTransactionSuccessful, so a failure rolls them back.
 * Reads acquire a pooled RoomSQLiteQuery and read a Cursor, then close the cursor and release the
 * query in finally. The LiveData total instead keeps its query and re-runs it whenever the
 * invalidation tracker reports a change to FuelExpense.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.expense.DieselExpenseRecord;

public final class FuelExpenseDaoImpl implements FuelExpenseDao {
  /**
   * Shared by every method and adapter, so all SQL in this class runs against this one database.
   */
  private final RoomDatabase database;

  private final EntityInsertionAdapter<DieselExpenseRecord> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<DieselExpenseRecord> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<DieselExpenseRecord> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public FuelExpenseDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    // Prepared INSERT. OR ABORT makes a duplicate id throw and undo only that statement.
    this.insertionAdapter = new EntityInsertionAdapter<DieselExpenseRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `FuelExpense` (`id`,`deviceId`,`quantity`,`cost`,`editTime`) VALUES (?,?,?,?,?)";
      }

      // Binds the values in column order id, deviceId, quantity, cost, editTime. quantity goes
      // through bindDouble because the statement API has no float binder.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final DieselExpenseRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceId());
        stmt.bindDouble(3, value.getQuantity());
        stmt.bindLong(4, value.getCost());
        stmt.bindLong(5, value.getEditTime());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<DieselExpenseRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `FuelExpense` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final DieselExpenseRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DieselExpenseRecord>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `FuelExpense` SET `id` = ?,`deviceId` = ?,`quantity` = ?,`cost` = ?,`editTime` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt,
          final DieselExpenseRecord value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getDeviceId());
        stmt.bindDouble(3, value.getQuantity());
        stmt.bindLong(4, value.getCost());
        stmt.bindLong(5, value.getEditTime());
        stmt.bindLong(6, value.getId());
      }
    };
    // Reusable DELETE. SharedSQLiteStatement hands out one compiled statement, which must be given
    // back through release.
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FuelExpense";
        return _query;
      }
    };
  }

  /**
   * Returns no type converters, since every column is bound and read as a primitive.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final DieselExpenseRecord fuel) {
    // Room's guard against running this blocking call inside a suspending transaction.
    this.database.assertNotSuspendingTransaction();
    // endTransaction commits only if setTransactionSuccessful ran first, so an exception from the
    // insert leaves the table unchanged.
    this.database.beginTransaction();
    try {
      insertionAdapter.insert(fuel);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> getTotalFuelCost() {
    // SUM over an empty table yields NULL, which observers receive as null rather than 0.
    final String _sql = "SELECT SUM(cost) FROM FuelExpense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker runs the Callable when the LiveData becomes active and again after each write to
    // FuelExpense. The false argument means the query is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"FuelExpense"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // SUM returns a row even for an empty table, so the outer else only guards a cursor with
          // no rows.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every re-run, so it is released only when the Callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<DieselExpenseRecord> getAllFuelExpenses() {
    final String _sql = "SELECT * FROM FuelExpense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    // With false, the cursor is not copied into memory first, and no cancellation signal is
    // passed.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are resolved once by name, so the column order of SELECT * does not
      // matter. A missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<DieselExpenseRecord> _result = new ArrayList<DieselExpenseRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DieselExpenseRecord _item;
        _item = new DieselExpenseRecord();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDeviceId;
        _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final float _tmpQuantity;
        _tmpQuantity = _cursor.getFloat(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final int _tmpCost;
        _tmpCost = _cursor.getInt(_cursorIndexOfCost);
        _item.setCost(_tmpCost);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _item.setEditTime(_tmpEditTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countFuelExpenses() {
    final String _sql = "SELECT COUNT(*) FROM FuelExpense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) returns exactly one row even on an empty table; the 0 fallback covers a cursor
      // with no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void nuke() {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally. It
    // therefore returns to the shared slot even if the delete or the commit throws.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteAllStatement.release(_stmt);
    }
  }
}
