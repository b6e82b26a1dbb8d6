/*
 * Room data access for the ServicingExpense table, written directly against SupportSQLite
 * statements. The constructor prepares reusable insert, delete-by-id and update-by-id adapters
 * plus a shared delete-all statement, all tied to the one RoomDatabase passed in. The synchronous
 * reads and writes run on the caller's thread after asserting that no suspending transaction is
 * open. The total-cost read instead returns LiveData that re-runs its query whenever the
 * ServicingExpense table is invalidated.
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

import app.expense.ServicingExpense;

public final class ServicingExpenseDaoImpl implements ServicingExpenseDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<ServicingExpense> insertAdapter;

  private final EntityDeletionOrUpdateAdapter<ServicingExpense> deleteAdapter;

  private final EntityDeletionOrUpdateAdapter<ServicingExpense> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public ServicingExpenseDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    // Binds the five columns in the order the INSERT lists them: id, deviceId, cost, description,
    // editTime. A null description is stored as SQL NULL instead of being passed to bindString.
    this.insertAdapter = new EntityInsertionAdapter<ServicingExpense>(database) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ServicingExpense entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceId());
        statement.bindLong(3, entity.getCost());
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        statement.bindLong(5, entity.getEditTime());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a row whose id already exists fail with a constraint error instead of
        // replacing the stored row, so insert reports duplicates as exceptions.
        return "INSERT OR ABORT INTO `ServicingExpense` (`id`,`deviceId`,`cost`,`description`,`editTime`) VALUES (?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ServicingExpense>(database) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ServicingExpense entity) {
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `ServicingExpense` WHERE `id` = ?";
      }
    };
    // The id is bound twice, because slot 1 rewrites the id column and slot 6 selects the row, so
    // an entity's id both finds and keeps its own row.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ServicingExpense>(database) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final ServicingExpense entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDeviceId());
        statement.bindLong(3, entity.getCost());
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        statement.bindLong(5, entity.getEditTime());
        statement.bindLong(6, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `ServicingExpense` SET `id` = ?,`deviceId` = ?,`cost` = ?,`description` = ?,`editTime` = ? WHERE `id` = ?";
      }
    };
    // A SharedSQLiteStatement compiles its query once and hands the same statement out through
    // acquire and release, so each acquire must be matched by a release.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ServicingExpense";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column maps to a long, an int or a String.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<Integer> getTotalServicingCost() {
    final String _sql = "SELECT SUM(cost) FROM ServicingExpense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false means the query does not run inside a transaction. The LiveData runs call again
    // whenever the ServicingExpense table is marked invalid, so observers see the new total after
    // writes.
    return database.getInvalidationTracker().createLiveData(new String[]{"ServicingExpense"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final Integer _result;
          // SUM over an empty table still returns one row, but its value is NULL, so with no
          // expenses observers receive null and not 0.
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public int countServicingExpenses() {
    final String _sql = "SELECT COUNT(*) FROM ServicingExpense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback covers only a cursor that has no rows at
      // all.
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
  public List<ServicingExpense> getAllServicingExpenses() {
    final String _sql = "SELECT * FROM ServicingExpense";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are found by name, so SELECT * works whatever the table's column order; a missing
      // column throws IllegalArgumentException.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCost = CursorUtil.getColumnIndexOrThrow(_cursor, "cost");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      // The list is sized to the row count so it does not grow while rows are copied.
      final List<ServicingExpense> _result = new ArrayList<ServicingExpense>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ServicingExpense _item;
        _item = new ServicingExpense();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpDeviceId;
        _tmpDeviceId = _cursor.getInt(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final int _tmpCost;
        _tmpCost = _cursor.getInt(_cursorIndexOfCost);
        _item.setCost(_tmpCost);
        final String _tmpDescription;
        // description is the only column checked for NULL, so a missing description reaches the
        // entity as null.
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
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
  public void insert(final ServicingExpense servicingExpense) {
    database.assertNotSuspendingTransaction();
    // If insertAdapter.insert throws, setTransactionSuccessful is skipped, and endTransaction
    // rolls the insert back before the exception propagates.
    database.beginTransaction();
    try {
      insertAdapter.insert(servicingExpense);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void nuke() {
    database.assertNotSuspendingTransaction();
    // The statement is released in the outer finally, so it goes back to the shared slot even when
    // the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      deleteAllStatement.release(_stmt);
    }
  }
}
