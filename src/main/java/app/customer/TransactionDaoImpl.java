/*
 * Keeps rows of the `Transaction` table in step with model.Transaction2 objects through Room,
 * mapping all nineteen columns both ways. Writes go through insertion, update and deletion
 * adapters or through cached shared statements, and each write is wrapped in a database
 * transaction. Deletion is mostly soft: two methods set isDeleted to 1 and stamp editTime, most
 * reads then skip those rows, findSince still returns them because it filters only on editTime,
 * and purgeDeleted later removes them for good. The LiveData queries rerun whenever the table is
 * invalidated, while the plain queries run once on the calling thread.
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

/**
 * Every member shares the one RoomDatabase given to the constructor; the adapters and shared
 * statements are built once there and reused for the life of this object.
 */
public final class TransactionDaoImpl implements TransactionDao {
  /**
   * Database handle used for transactions, cursors and the invalidation tracker that drives every
   * LiveData query below.
   */
  private final RoomDatabase __db;

  /**
   * Binds the INSERT OR ABORT statement, so a constraint clash such as a duplicate key makes the
   * insert fail with an exception instead of replacing the existing row.
   */
  private final EntityInsertionAdapter<model.Transaction2> __insertionAdapterOfTransaction2;

  /**
   * Removes a row by _id alone; every other field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<model.Transaction2> __deletionAdapterOfTransaction2;

  /**
   * Overwrites all nineteen columns of the row whose _id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<model.Transaction2> __updateAdapterOfTransaction2;

  /**
   * A shared statement is compiled once and handed out by acquire; each caller must release it
   * afterwards so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Soft-deletes every row of one mobile value and takes the edit time and the mobile as its two
   * parameters, in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkDeletedByMobile;

  /**
   * Soft-deletes rows matching an exact transactionDateTime and a mobile, with three parameters
   * bound as edit time, date-time, mobile.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkDeletedByDateAndMobile;

  /**
   * Hard-deletes every row already flagged as deleted.
   */
  private final SharedSQLiteStatement __preparedStmtOfPurgeDeleted;

  /**
   * Nothing here touches the database; each anonymous class only supplies SQL text and binding
   * rules that are used later when a method runs.
   */
  public TransactionDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTransaction2 = new EntityInsertionAdapter<model.Transaction2>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The nineteen placeholders follow the column list exactly, so bind must use the same
        // positions. nullif(?, 0) turns a bound id of 0 into NULL while any other id, say 42, is
        // inserted as 42.
        return "INSERT OR ABORT INTO `Transaction` (`mobile`,`_id`,`transactionDateTime`,`userTransactionDateTime`,`isDeleted`,`dueDateTime`,`amount`,`effectiveAmount`,`flag`,`paymentType`,`workUnit`,`workArea`,`requiredTime`,`workType`,`cropType`,`_month`,`editTime`,`syncTime`,`patchId`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final model.Transaction2 value) {
        // Nullable strings bind an explicit NULL, because a null reference cannot be passed to
        // bindString.
        if (value.getMobile() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getMobile());
        }
        // The id goes to position 2, which is the one wrapped in nullif in the SQL above.
        statement.bindLong(2, value.getId());
        statement.bindLong(3, value.getTransactionDateTime());
        statement.bindLong(4, value.getUserTransactionDateTime());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below turn any
        // non-zero value back into true.
        final int _tmp = value.isDeleted() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, value.getDueDateTime());
        statement.bindLong(7, value.getAmount());
        statement.bindLong(8, value.getEffectiveAmount());
        if (value.getFlag() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getFlag());
        }
        if (value.getPaymentType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPaymentType());
        }
        if (value.getWorkUnit() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getWorkUnit());
        }
        // workArea is bound as a double but read back with getFloat, so it returns at float
        // precision.
        statement.bindDouble(12, value.getWorkArea());
        statement.bindLong(13, value.getRequiredTime());
        if (value.getWorkType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getWorkType());
        }
        if (value.getCropType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCropType());
        }
        if (value.getMonth() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getMonth());
        }
        statement.bindLong(17, value.getEditTime());
        statement.bindLong(18, value.getSyncTime());
        // patchId is bound with bindLong but read back with getInt by every query in this class.
        statement.bindLong(19, value.getPatchId());
      }
    };
    this.__deletionAdapterOfTransaction2 = new EntityDeletionOrUpdateAdapter<model.Transaction2>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The only key used is _id; if no row has that id the statement changes nothing and raises
        // no error.
        return "DELETE FROM `Transaction` WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final model.Transaction2 value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTransaction2 = new EntityDeletionOrUpdateAdapter<model.Transaction2>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The _id appears twice: once in the SET list and once in the WHERE clause, giving twenty
        // placeholders in all.
        return "UPDATE OR ABORT `Transaction` SET `mobile` = ?,`_id` = ?,`transactionDateTime` = ?,`userTransactionDateTime` = ?,`isDeleted` = ?,`dueDateTime` = ?,`amount` = ?,`effectiveAmount` = ?,`flag` = ?,`paymentType` = ?,`workUnit` = ?,`workArea` = ?,`requiredTime` = ?,`workType` = ?,`cropType` = ?,`_month` = ?,`editTime` = ?,`syncTime` = ?,`patchId` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final model.Transaction2 value) {
        if (value.getMobile() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getMobile());
        }
        // Position 2 writes the id back into _id; since it is the same value as the WHERE key at
        // position 20, the key of the row is not changed.
        statement.bindLong(2, value.getId());
        statement.bindLong(3, value.getTransactionDateTime());
        statement.bindLong(4, value.getUserTransactionDateTime());
        final int _tmp = value.isDeleted() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, value.getDueDateTime());
        statement.bindLong(7, value.getAmount());
        statement.bindLong(8, value.getEffectiveAmount());
        if (value.getFlag() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getFlag());
        }
        if (value.getPaymentType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPaymentType());
        }
        if (value.getWorkUnit() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getWorkUnit());
        }
        statement.bindDouble(12, value.getWorkArea());
        statement.bindLong(13, value.getRequiredTime());
        if (value.getWorkType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getWorkType());
        }
        if (value.getCropType() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getCropType());
        }
        if (value.getMonth() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getMonth());
        }
        statement.bindLong(17, value.getEditTime());
        statement.bindLong(18, value.getSyncTime());
        statement.bindLong(19, value.getPatchId());
        // The WHERE key comes from the same getter as position 2, so the object must carry the id
        // of an existing row for anything to be updated.
        statement.bindLong(20, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: removes every row, including ones not yet soft-deleted.
        final String _query = "DELETE FROM `Transaction`";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeletedByMobile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite table names are case-insensitive, so `transaction` here names the same table as
        // `Transaction`. The first placeholder is editTime and the second is mobile.
        final String _query = "UPDATE `transaction` SET isDeleted = 1, editTime =? WHERE mobile =?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeletedByDateAndMobile = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is editTime, transactionDateTime, mobile, and the binding in
        // markDeletedByDateTime follows that order.
        final String _query = "UPDATE `transaction` SET isDeleted = 1, editTime =? WHERE transactionDateTime =? AND mobile =? ";
        return _query;
      }
    };
    this.__preparedStmtOfPurgeDeleted = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only rows with isDeleted exactly 1 are removed, which is the value both mark-deleted
        // statements write.
        final String _query = "DELETE FROM `transaction` WHERE isDeleted = 1";
        return _query;
      }
    };
  }

  @Override
  public void insert(final model.Transaction2 transaction) {
    // The assert rejects calls made inside a suspending transaction. endTransaction commits only
    // when setTransactionSuccessful was reached; if the insert throws, that call is skipped and
    // the work is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With OR ABORT a duplicate key throws here, and the finally block then ends the transaction
      // without committing it.
      __insertionAdapterOfTransaction2.insert(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final model.Transaction2 transaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which this method drops; a missing row is not
      // reported.
      __deletionAdapterOfTransaction2.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final model.Transaction2 transaction) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Like delete, the count of changed rows is discarded, so an update of an unknown id passes
      // silently.
      __updateAdapterOfTransaction2.handle(transaction);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the try and released in the outer finally, so it goes back
    // to the cache even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes soft-deleted and live rows alike, unlike purgeDeleted, which keeps live rows.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void markDeletedByMobile(final String mobile, final long editTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeletedByMobile.acquire();
    // Parameters are bound before the transaction starts; the indexes must match the order of the
    // placeholders in the shared statement's SQL.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, editTime);
    _argIndex = 2;
    // A null mobile binds NULL, and in SQL `mobile = NULL` is never true, so no rows are changed
    // in that case.
    if (mobile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mobile);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkDeletedByMobile.release(_stmt);
    }
  }

  @Override
  public void markDeletedByDateTime(final long editTime, final long transactionDateTime,
      final String mobile) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeletedByDateAndMobile.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, editTime);
    _argIndex = 2;
    // Matches transactionDateTime to the exact millisecond, whereas findByDateTime compares only
    // whole seconds.
    _stmt.bindLong(_argIndex, transactionDateTime);
    _argIndex = 3;
    if (mobile == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mobile);
    }
    try {
      __db.beginTransaction();
      try {
        // Sets editTime along with the flag, so the soft-deleted row has a fresh editTime for
        // findSince to pick up.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfMarkDeletedByDateAndMobile.release(_stmt);
    }
  }

  @Override
  public void purgeDeleted() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, transaction, release pattern as nuke; the finally blocks are nested so that
    // the transaction ends before the statement is returned.
    final SupportSQLiteStatement _stmt = __preparedStmtOfPurgeDeleted.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfPurgeDeleted.release(_stmt);
    }
  }

  @Override
  public LiveData<List<model.Transaction2>> findByMobile(final String mobile) {
    // Hides soft-deleted rows and puts the newest transactionDateTime first.
    final String _sql = "SELECT * FROM `Transaction` WHERE mobile = ? AND isDeleted = 0 ORDER BY transactionDateTime DESC";
    // The second argument is the number of placeholders in the SQL, one here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mobile binds NULL, and `mobile = NULL` matches nothing, so the LiveData then emits an
    // empty list.
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    // The tracker watches the "Transaction" table and reruns the callable while the LiveData is
    // active and after each change to that table; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"Transaction"}, false, new Callable<List<model.Transaction2>>() {
      @Override
      @Nullable
      public List<model.Transaction2> call() throws Exception {
        // The same bound statement is reused on every rerun, which is why it is released in
        // finalize rather than after the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; getColumnIndexOrThrow throws if a
          // column is missing, so renaming a column breaks every read that names it.
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfTransactionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDateTime");
          final int _cursorIndexOfUserTransactionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTransactionDateTime");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfDueDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateTime");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfEffectiveAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveAmount");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfWorkUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "workUnit");
          final int _cursorIndexOfWorkArea = CursorUtil.getColumnIndexOrThrow(_cursor, "workArea");
          final int _cursorIndexOfRequiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredTime");
          final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
          final int _cursorIndexOfCropType = CursorUtil.getColumnIndexOrThrow(_cursor, "cropType");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "_month");
          final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
          final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
          final int _cursorIndexOfPatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "patchId");
          // The list is sized to the row count up front; an empty result gives an empty list,
          // never null.
          final List<model.Transaction2> _result = new ArrayList<model.Transaction2>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final model.Transaction2 _item;
            _item = new model.Transaction2();
            final String _tmpMobile;
            // Only string columns are checked with isNull before reading; numeric columns are read
            // directly.
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            _item.setMobile(_tmpMobile);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final long _tmpTransactionDateTime;
            _tmpTransactionDateTime = _cursor.getLong(_cursorIndexOfTransactionDateTime);
            _item.setTransactionDateTime(_tmpTransactionDateTime);
            final long _tmpUserTransactionDateTime;
            _tmpUserTransactionDateTime = _cursor.getLong(_cursorIndexOfUserTransactionDateTime);
            _item.setUserTransactionDateTime(_tmpUserTransactionDateTime);
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            // Any non-zero stored value counts as deleted, matching the 1 or 0 that the insertion
            // and update adapters write.
            _tmpIsDeleted = _tmp != 0;
            _item.setDeleted(_tmpIsDeleted);
            final long _tmpDueDateTime;
            _tmpDueDateTime = _cursor.getLong(_cursorIndexOfDueDateTime);
            _item.setDueDateTime(_tmpDueDateTime);
            final long _tmpAmount;
            _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            _item.setAmount(_tmpAmount);
            final long _tmpEffectiveAmount;
            _tmpEffectiveAmount = _cursor.getLong(_cursorIndexOfEffectiveAmount);
            _item.setEffectiveAmount(_tmpEffectiveAmount);
            final String _tmpFlag;
            if (_cursor.isNull(_cursorIndexOfFlag)) {
              _tmpFlag = null;
            } else {
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            }
            _item.setFlag(_tmpFlag);
            final String _tmpPaymentType;
            if (_cursor.isNull(_cursorIndexOfPaymentType)) {
              _tmpPaymentType = null;
            } else {
              _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
            }
            _item.setPaymentType(_tmpPaymentType);
            final String _tmpWorkUnit;
            if (_cursor.isNull(_cursorIndexOfWorkUnit)) {
              _tmpWorkUnit = null;
            } else {
              _tmpWorkUnit = _cursor.getString(_cursorIndexOfWorkUnit);
            }
            _item.setWorkUnit(_tmpWorkUnit);
            final float _tmpWorkArea;
            // Narrowed to float here, although it was bound as a double.
            _tmpWorkArea = _cursor.getFloat(_cursorIndexOfWorkArea);
            _item.setWorkArea(_tmpWorkArea);
            final long _tmpRequiredTime;
            _tmpRequiredTime = _cursor.getLong(_cursorIndexOfRequiredTime);
            _item.setRequiredTime(_tmpRequiredTime);
            final String _tmpWorkType;
            if (_cursor.isNull(_cursorIndexOfWorkType)) {
              _tmpWorkType = null;
            } else {
              _tmpWorkType = _cursor.getString(_cursorIndexOfWorkType);
            }
            _item.setWorkType(_tmpWorkType);
            final String _tmpCropType;
            if (_cursor.isNull(_cursorIndexOfCropType)) {
              _tmpCropType = null;
            } else {
              _tmpCropType = _cursor.getString(_cursorIndexOfCropType);
            }
            _item.setCropType(_tmpCropType);
            final String _tmpMonth;
            if (_cursor.isNull(_cursorIndexOfMonth)) {
              _tmpMonth = null;
            } else {
              _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
            }
            _item.setMonth(_tmpMonth);
            final long _tmpEditTime;
            _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
            _item.setEditTime(_tmpEditTime);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            _item.setSyncTime(_tmpSyncTime);
            final int _tmpPatchId;
            // Read as int, so the setter receives an int even though it was stored through
            // bindLong.
            _tmpPatchId = _cursor.getInt(_cursorIndexOfPatchId);
            _item.setPatchId(_tmpPatchId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement stays open for the next rerun.
          _cursor.close();
        }
      }

      // Releasing the statement only once the callable is garbage-collected keeps it valid for
      // every rerun; releasing it earlier would leave later reruns with nothing to query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<model.Transaction2> findSince(final long since) {
    // The comparison is inclusive and there is no isDeleted filter: with since 1000, rows whose
    // editTime is 1000 or greater come back, soft-deleted ones included.
    final String _sql = "SELECT * FROM `Transaction` WHERE editTime >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    // Runs at once on the calling thread, so the assert sits before the query rather than inside a
    // callable.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTransactionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDateTime");
      final int _cursorIndexOfUserTransactionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTransactionDateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDueDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateTime");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfEffectiveAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveAmount");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfWorkUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "workUnit");
      final int _cursorIndexOfWorkArea = CursorUtil.getColumnIndexOrThrow(_cursor, "workArea");
      final int _cursorIndexOfRequiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredTime");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
      final int _cursorIndexOfCropType = CursorUtil.getColumnIndexOrThrow(_cursor, "cropType");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "_month");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfPatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "patchId");
      // Presized from the row count; no match yields an empty list.
      final List<model.Transaction2> _result = new ArrayList<model.Transaction2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final model.Transaction2 _item;
        _item = new model.Transaction2();
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _item.setMobile(_tmpMobile);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTransactionDateTime;
        _tmpTransactionDateTime = _cursor.getLong(_cursorIndexOfTransactionDateTime);
        _item.setTransactionDateTime(_tmpTransactionDateTime);
        final long _tmpUserTransactionDateTime;
        _tmpUserTransactionDateTime = _cursor.getLong(_cursorIndexOfUserTransactionDateTime);
        _item.setUserTransactionDateTime(_tmpUserTransactionDateTime);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Same non-zero rule for isDeleted as in findByMobile, so both readers agree on which rows
        // count as deleted.
        _tmpIsDeleted = _tmp != 0;
        _item.setDeleted(_tmpIsDeleted);
        final long _tmpDueDateTime;
        _tmpDueDateTime = _cursor.getLong(_cursorIndexOfDueDateTime);
        _item.setDueDateTime(_tmpDueDateTime);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final long _tmpEffectiveAmount;
        _tmpEffectiveAmount = _cursor.getLong(_cursorIndexOfEffectiveAmount);
        _item.setEffectiveAmount(_tmpEffectiveAmount);
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        _item.setFlag(_tmpFlag);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _item.setPaymentType(_tmpPaymentType);
        final String _tmpWorkUnit;
        if (_cursor.isNull(_cursorIndexOfWorkUnit)) {
          _tmpWorkUnit = null;
        } else {
          _tmpWorkUnit = _cursor.getString(_cursorIndexOfWorkUnit);
        }
        _item.setWorkUnit(_tmpWorkUnit);
        final float _tmpWorkArea;
        _tmpWorkArea = _cursor.getFloat(_cursorIndexOfWorkArea);
        _item.setWorkArea(_tmpWorkArea);
        final long _tmpRequiredTime;
        _tmpRequiredTime = _cursor.getLong(_cursorIndexOfRequiredTime);
        _item.setRequiredTime(_tmpRequiredTime);
        final String _tmpWorkType;
        if (_cursor.isNull(_cursorIndexOfWorkType)) {
          _tmpWorkType = null;
        } else {
          _tmpWorkType = _cursor.getString(_cursorIndexOfWorkType);
        }
        _item.setWorkType(_tmpWorkType);
        final String _tmpCropType;
        if (_cursor.isNull(_cursorIndexOfCropType)) {
          _tmpCropType = null;
        } else {
          _tmpCropType = _cursor.getString(_cursorIndexOfCropType);
        }
        _item.setCropType(_tmpCropType);
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        }
        _item.setMonth(_tmpMonth);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _item.setEditTime(_tmpEditTime);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _item.setSyncTime(_tmpSyncTime);
        final int _tmpPatchId;
        _tmpPatchId = _cursor.getInt(_cursorIndexOfPatchId);
        _item.setPatchId(_tmpPatchId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This query runs only once, so the statement is released right after the cursor is closed.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Long> getDueTodayTotal() {
    // For each mobile it adds the amount of each live SALE row due by the start of tomorrow, UTC,
    // in milliseconds, plus the effectiveAmount of each live CREDIT row. Totals below zero are
    // clipped to 0 and then summed. Example: mobile A has a due SALE of 500 and a CREDIT of -700,
    // giving -200, which becomes 0; mobile B has a due SALE of 300 and a SALE due next week,
    // giving 300; the result is 300.
    final String _sql = "SELECT SUM(CASE WHEN x.dueToday > 0 THEN x.dueToday ELSE 0 END) FROM (SELECT t.mobile, t.isDeleted, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 AND t.dueDateTime <= strftime('%s', date('now', '+1 day')) * 1000 THEN t.amount WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS dueToday FROM `Transaction` t GROUP BY t.mobile) x";
    // No parameters: the cutoff comes from SQLite's own clock each time the query reruns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Transaction"}, false, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // An aggregate without GROUP BY always yields one row; its value is NULL when the table
          // has no rows at all, so observers can get null.
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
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
  public long getDueTotal(final long cutoff) {
    // Same per-mobile clipped sum as getDueTodayTotal, but SALE rows count only when dueDateTime
    // is at or before the cutoff, given in the same units as dueDateTime.
    final String _sql = "SELECT SUM(CASE WHEN x.dueToday > 0 THEN x.dueToday ELSE 0 END) FROM (SELECT t.mobile, SUM(CASE WHEN t.flag = 'SALE' AND t.isDeleted = 0 AND t.dueDateTime <= ? THEN t.amount WHEN t.flag = 'CREDIT' AND t.isDeleted = 0 THEN t.effectiveAmount ELSE 0 END) AS dueToday FROM `Transaction` t GROUP BY t.mobile) x";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cutoff);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Returns a primitive long, so unlike getDueTodayTotal this method cannot hand a null back
      // to the caller.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
  public LiveData<Long> getTotalEffectiveAmount() {
    // Not grouped by mobile and not clipped, so negative effective amounts lower the total; the
    // value is NULL when no live rows exist.
    final String _sql = "SELECT SUM(t.effectiveAmount) FROM `Transaction` t WHERE t.isDeleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Transaction"}, false, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // A NULL sum reaches observers as a null Long rather than 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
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
  public LiveData<List<TransactionDao.MonthlyTotal>> getMonthlyCredits(final String mobile,
      final int limitMonths) {
    // Turns millisecond times into seconds for strftime, groups the live CREDIT rows of one mobile
    // by UTC year-month, and lists the newest month first. Months with no credits produce no row.
    final String _sql = "SELECT SUM(t.amount) AS amount, strftime('%Y-%m', t.transactionDateTime / 1000, 'unixepoch') AS monthYear FROM `Transaction` t \nWHERE t.mobile = ? AND t.flag = 'CREDIT' AND t.isDeleted = 0 GROUP BY strftime('%Y-%m', t.transactionDateTime / 1000, 'unixepoch') \nORDER BY strftime('%Y-%m', t.transactionDateTime / 1000, 'unixepoch') DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mobile == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobile);
    }
    _argIndex = 2;
    // LIMIT caps the number of months returned; in SQLite a negative limit means no limit, so
    // every month would come back.
    _statement.bindLong(_argIndex, limitMonths);
    return __db.getInvalidationTracker().createLiveData(new String[] {"Transaction"}, false, new Callable<List<TransactionDao.MonthlyTotal>>() {
      @Override
      @Nullable
      public List<TransactionDao.MonthlyTotal> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<TransactionDao.MonthlyTotal> _result = new ArrayList<TransactionDao.MonthlyTotal>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TransactionDao.MonthlyTotal _item;
            _item = new TransactionDao.MonthlyTotal();
            // Columns are read by position, so the SELECT must keep amount first and monthYear
            // second.
            _item.amount = _cursor.getLong(0);
            if (_cursor.isNull(1)) {
              _item.monthYear = null;
            } else {
              _item.monthYear = _cursor.getString(1);
            }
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

  @Override
  public model.Transaction2 findByDateTime(final long millis) {
    // Integer division drops the milliseconds: a stored 1234567 becomes 1234000, so only a millis
    // value that is a whole number of seconds can match.
    final String _sql = "SELECT * FROM `Transaction` WHERE transactionDateTime / 1000 * 1000 = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, millis);
    // Runs at once on the calling thread and does not skip soft-deleted rows.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfTransactionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDateTime");
      final int _cursorIndexOfUserTransactionDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "userTransactionDateTime");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final int _cursorIndexOfDueDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDateTime");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final int _cursorIndexOfEffectiveAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveAmount");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
      final int _cursorIndexOfWorkUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "workUnit");
      final int _cursorIndexOfWorkArea = CursorUtil.getColumnIndexOrThrow(_cursor, "workArea");
      final int _cursorIndexOfRequiredTime = CursorUtil.getColumnIndexOrThrow(_cursor, "requiredTime");
      final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
      final int _cursorIndexOfCropType = CursorUtil.getColumnIndexOrThrow(_cursor, "cropType");
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "_month");
      final int _cursorIndexOfEditTime = CursorUtil.getColumnIndexOrThrow(_cursor, "editTime");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
      final int _cursorIndexOfPatchId = CursorUtil.getColumnIndexOrThrow(_cursor, "patchId");
      final model.Transaction2 _result;
      // Only the first matching row is mapped; if several rows share the same second, the one
      // returned depends on SQLite's row order, and null comes back when none match.
      if (_cursor.moveToFirst()) {
        _result = new model.Transaction2();
        final String _tmpMobile;
        if (_cursor.isNull(_cursorIndexOfMobile)) {
          _tmpMobile = null;
        } else {
          _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        }
        _result.setMobile(_tmpMobile);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpTransactionDateTime;
        _tmpTransactionDateTime = _cursor.getLong(_cursorIndexOfTransactionDateTime);
        _result.setTransactionDateTime(_tmpTransactionDateTime);
        final long _tmpUserTransactionDateTime;
        _tmpUserTransactionDateTime = _cursor.getLong(_cursorIndexOfUserTransactionDateTime);
        _result.setUserTransactionDateTime(_tmpUserTransactionDateTime);
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        _result.setDeleted(_tmpIsDeleted);
        final long _tmpDueDateTime;
        _tmpDueDateTime = _cursor.getLong(_cursorIndexOfDueDateTime);
        _result.setDueDateTime(_tmpDueDateTime);
        final long _tmpAmount;
        _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        _result.setAmount(_tmpAmount);
        final long _tmpEffectiveAmount;
        _tmpEffectiveAmount = _cursor.getLong(_cursorIndexOfEffectiveAmount);
        _result.setEffectiveAmount(_tmpEffectiveAmount);
        final String _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        }
        _result.setFlag(_tmpFlag);
        final String _tmpPaymentType;
        if (_cursor.isNull(_cursorIndexOfPaymentType)) {
          _tmpPaymentType = null;
        } else {
          _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        }
        _result.setPaymentType(_tmpPaymentType);
        final String _tmpWorkUnit;
        if (_cursor.isNull(_cursorIndexOfWorkUnit)) {
          _tmpWorkUnit = null;
        } else {
          _tmpWorkUnit = _cursor.getString(_cursorIndexOfWorkUnit);
        }
        _result.setWorkUnit(_tmpWorkUnit);
        final float _tmpWorkArea;
        _tmpWorkArea = _cursor.getFloat(_cursorIndexOfWorkArea);
        _result.setWorkArea(_tmpWorkArea);
        final long _tmpRequiredTime;
        _tmpRequiredTime = _cursor.getLong(_cursorIndexOfRequiredTime);
        _result.setRequiredTime(_tmpRequiredTime);
        final String _tmpWorkType;
        if (_cursor.isNull(_cursorIndexOfWorkType)) {
          _tmpWorkType = null;
        } else {
          _tmpWorkType = _cursor.getString(_cursorIndexOfWorkType);
        }
        _result.setWorkType(_tmpWorkType);
        final String _tmpCropType;
        if (_cursor.isNull(_cursorIndexOfCropType)) {
          _tmpCropType = null;
        } else {
          _tmpCropType = _cursor.getString(_cursorIndexOfCropType);
        }
        _result.setCropType(_tmpCropType);
        final String _tmpMonth;
        if (_cursor.isNull(_cursorIndexOfMonth)) {
          _tmpMonth = null;
        } else {
          _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        }
        _result.setMonth(_tmpMonth);
        final long _tmpEditTime;
        _tmpEditTime = _cursor.getLong(_cursorIndexOfEditTime);
        _result.setEditTime(_tmpEditTime);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _result.setSyncTime(_tmpSyncTime);
        final int _tmpPatchId;
        _tmpPatchId = _cursor.getInt(_cursorIndexOfPatchId);
        _result.setPatchId(_tmpPatchId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Releasing here gives the statement back right away, since this single-shot query will not
      // rerun.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column maps to a primitive or a String, so no type converters are needed and the list is
   * empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
