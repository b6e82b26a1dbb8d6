/*
 * Implements ActivityDao over Room's SQLite layer for the PeopleActivity table, which keeps one
 * row per activity and flattens an optional note, transaction details and reminder details into
 * that row's columns. Writes go through one insert adapter, one full-row update adapter and seven
 * shared prepared statements. All of these are built once in the constructor and acquired and
 * released around each call. The suspending write methods run their statement inside a transaction
 * through CoroutinesRoom, while nuke blocks the calling thread. Reads return LiveData tied to
 * Room's invalidation tracker, so each query runs again and re-maps its cursor into model objects
 * whenever the table changes while the LiveData is observed.
 */
package app.peopleactivity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.ActivityNote;
import app.model.PeopleActivity;
import app.model.PeopleActivityRecord;
import app.model.PeopleSummary;
import app.model.ReminderDetails;
import app.model.TransactionDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PeopleActivityDaoImpl implements ActivityDao {
  // Database that every adapter, shared statement and live query in this class is bound to; it
  // also opens and closes the transactions used by the write methods.
  private final RoomDatabase __db;

  // Binds all 20 columns of a PeopleActivity and runs INSERT OR REPLACE; insert is its only caller
  // here.
  private final EntityInsertionAdapter<PeopleActivity> __insertionAdapterOfPeopleActivity;

  // Rewrites all 20 columns of the stored row whose id equals the entity's id.
  private final EntityDeletionOrUpdateAdapter<PeopleActivity> __updateAdapterOfPeopleActivity;

  // Removes every row of the table, soft-deleted or not.
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  // Sets isSynced on all rows of one channel in a single statement, as the channel-wide form of
  // the per-id sync update.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSyncedByChannel;

  // Replaces the image URL of one row and touches no other column.
  private final SharedSQLiteStatement __preparedStmtOfUpdateImageUrl;

  // Sets isSynced on the one row with a given id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSynced;

  // Soft delete: it flags the row rather than removing it.
  private final SharedSQLiteStatement __preparedStmtOfMarkDeleted;

  // Rewrites the transaction columns of one row and clears its sync flag.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDetails;

  // Rewrites the reminder columns of one row and clears its sync flag.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReminder;

  // Only SQL text and bind logic are set up here; the statements themselves are created when first
  // acquired. In every bind method the parameter order must match the placeholders in its query.
  public PeopleActivityDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPeopleActivity = new EntityInsertionAdapter<PeopleActivity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PeopleActivity value) {
        // Positions 1 to 20 follow the column list in createQuery exactly. Moving a column means
        // moving its bind index here, in the update adapter and in every cursor mapping below.
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.id);
        }
        if (value.getChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getChannelId());
        }
        if (value.getSource() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSource());
        }
        if (value.getActivityType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getActivityType());
        }
        if (value.getActivityTs() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getActivityTs());
        }
        if (value.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDescription());
        }
        // Booleans are stored as 1 or 0; the read paths treat any nonzero value as true.
        final int _tmp = value.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = value.isSynced() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // reminderMillis is a primitive long, so this column is always written with a number and
        // never NULL.
        statement.bindLong(9, value.getReminderMillis());
        // A missing note and a note with null text both store NULL in the text column. On read,
        // NULL text gives a null note, so the two cases look the same once stored.
        final ActivityNote _tmpNote = value.getNote();
          if (_tmpNote != null) {
            if (_tmpNote.getText() == null) {
              statement.bindNull(10);
            } else {
              statement.bindString(10, _tmpNote.getText());
            }
          } else {
            statement.bindNull(10);
          }
        // Transaction and reminder are dereferenced without a null check, so both must be non-null
        // before the row is bound. Only their inner string fields may be null, and those become
        // NULL columns.
        final TransactionDetails _tmpTransaction = value.getTransaction();
        if (_tmpTransaction.getType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmpTransaction.getType());
        }
        // amount is a primitive int, so it is never stored as NULL.
        statement.bindLong(12, _tmpTransaction.getAmount());
        if (_tmpTransaction.getComments() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmpTransaction.getComments());
        }
        if (_tmpTransaction.getWorkType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmpTransaction.getWorkType());
        }
        if (_tmpTransaction.getTransactionDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmpTransaction.getTransactionDate());
        }
        if (_tmpTransaction.getTransactionTs() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmpTransaction.getTransactionTs());
        }
        if (_tmpTransaction.getImageUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmpTransaction.getImageUrl());
        }
        if (_tmpTransaction.getLoadUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmpTransaction.getLoadUrl());
        }
        // remindTs is stored as text next to the numeric reminderTsMillis. The reminder query
        // filters on the number and sorts on the text, so callers should keep the two in step.
        final ReminderDetails _tmpReminder = value.getReminder();
        if (_tmpReminder.getRemindTs() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmpReminder.getRemindTs());
        }
        if (_tmpReminder.getComments() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmpReminder.getComments());
        }
      }

      @NonNull
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key is deleted and this row
        // is written in its place. Inserting an activity that already exists therefore overwrites
        // it wholesale, including isDeleted and isSynced.
        return "INSERT OR REPLACE INTO `PeopleActivity` (`id`,`channelId`,`source`,`activityType`,`activityTs`,`activityDetailsString`,`isDeleted`,`isSynced`,`reminderTsMillis`,`text`,`type`,`amount`,`comments`,`workType`,`transactionDate`,`transactionTs`,`imageUrl`,`loadUrl`,`remindTs`,`reminderComments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Uses the same 20 bindings as the insert adapter and binds the entity's id again at position
    // 21 for the WHERE clause.
    this.__updateAdapterOfPeopleActivity = new EntityDeletionOrUpdateAdapter<PeopleActivity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PeopleActivity value) {
        if (value.id == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.id);
        }
        if (value.getChannelId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getChannelId());
        }
        if (value.getSource() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSource());
        }
        if (value.getActivityType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getActivityType());
        }
        if (value.getActivityTs() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getActivityTs());
        }
        if (value.getDescription() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getDescription());
        }
        final int _tmp = value.isDeleted() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1 = value.isSynced() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        statement.bindLong(9, value.getReminderMillis());
        final ActivityNote _tmpNote = value.getNote();
        if (_tmpNote != null) {
          if (_tmpNote.getText() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpNote.getText());
          }
        } else {
          statement.bindNull(10);
        }
        final TransactionDetails _tmpTransaction = value.getTransaction();
        if (_tmpTransaction.getType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmpTransaction.getType());
        }
        statement.bindLong(12, _tmpTransaction.getAmount());
        if (_tmpTransaction.getComments() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmpTransaction.getComments());
        }
        if (_tmpTransaction.getWorkType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmpTransaction.getWorkType());
        }
        if (_tmpTransaction.getTransactionDate() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmpTransaction.getTransactionDate());
        }
        if (_tmpTransaction.getTransactionTs() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmpTransaction.getTransactionTs());
        }
        if (_tmpTransaction.getImageUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmpTransaction.getImageUrl());
        }
        if (_tmpTransaction.getLoadUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmpTransaction.getLoadUrl());
        }
        final ReminderDetails _tmpReminder = value.getReminder();
        if (_tmpReminder.getRemindTs() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, _tmpReminder.getRemindTs());
        }
        if (_tmpReminder.getComments() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmpReminder.getComments());
        }
        // Position 21 feeds WHERE id = ?. A NULL id matches no row, because a comparison with NULL
        // is never true in SQL.
        if (value.id == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.id);
        }
      }

      @NonNull
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation fails the statement and undoes its changes, so the
        // stored row stays as it was.
        return "UPDATE OR ABORT `PeopleActivity` SET `id` = ?,`channelId` = ?,`source` = ?,`activityType` = ?,`activityTs` = ?,`activityDetailsString` = ?,`isDeleted` = ?,`isSynced` = ?,`reminderTsMillis` = ?,`text` = ?,`type` = ?,`amount` = ?,`comments` = ?,`workType` = ?,`transactionDate` = ?,`transactionTs` = ?,`imageUrl` = ?,`loadUrl` = ?,`remindTs` = ?,`reminderComments` = ? WHERE `id` = ?";
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Has no WHERE clause, so live and soft-deleted rows are both removed.
        final String _query = "DELETE FROM PeopleActivity";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSyncedByChannel = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // First placeholder is the flag as 1 or 0, second is the channel id.
        final String _query = "UPDATE PeopleActivity SET isSynced=? WHERE channelId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImageUrl = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // First placeholder is the new URL, second is the row id.
        final String _query = "UPDATE PeopleActivity SET imageUrl=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSynced = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE PeopleActivity SET isSynced=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The row stays in the table. Reads skip it through isDeleted = 0, and isSynced drops to 0
        // so the deletion reads as not yet synced.
        final String _query = "UPDATE PeopleActivity SET isSynced=0, isDeleted=1 WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDetails = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Only transaction columns and isSynced change; note, reminder and activity fields are
        // kept. Placeholder order is amount, comments, imageUrl, transactionDate, transactionTs,
        // type, loadUrl, workType, id, which differs from the method's parameter order.
        final String _query = "UPDATE PeopleActivity SET isSynced=0, amount=?, comments=?, imageUrl=?,\n        transactionDate=?, transactionTs=?, type=?,loadUrl=?, workType=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateReminder = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Placeholder order is comments, remindTs, millis, id; isSynced is reset in the same
        // statement.
        final String _query = "UPDATE PeopleActivity SET isSynced=0, reminderComments=?, remindTs=?, reminderTsMillis=? WHERE id=?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so either every row is written or, if any bind or
  // insert throws, none are. The true argument to CoroutinesRoom.execute makes the callable run as
  // a transaction, and the continuation is resumed with Unit when it finishes.
  @Override
  public Object insert(final List<PeopleActivity> activity,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // An empty list runs an empty transaction and changes nothing.
          __insertionAdapterOfPeopleActivity.insert(activity);
          // Marking the transaction successful before endTransaction is what commits it; an
          // exception skips this line, so endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every row by blocking the calling thread instead of suspending.
  @Override
  public void nuke() {
    // Room rejects this blocking call when it is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The outer finally returns it even when the
    // delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfNuke.release(_stmt);
    }
  }

  // Soft-deletes one activity by id. An id that matches no row changes nothing and still completes
  // normally, and a null id binds NULL, which matches no row.
  @Override
  public Object markDeleted(final String activityId, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is bound before the transaction opens; each call binds afresh, so values
        // from an earlier call do not carry over.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleted.acquire();
        if (activityId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, activityId);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of affected rows is discarded, so callers cannot tell whether the id
            // existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkDeleted.release(_stmt);
        }
      }
    }, continuation);
  }

  // Sets the sync flag of one activity: status true binds 1 and false binds 0. isDeleted is not
  // touched, so a soft-deleted row can be marked synced while it stays hidden from reads.
  @Override
  public Object updateSynced(final String activityId, final boolean status,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSynced.acquire();
        final int _argTmp = status ? 1 : 0;
        _stmt.bindLong(1, _argTmp);
        if (activityId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, activityId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSynced.release(_stmt);
        }
      }
    }, continuation);
  }

  // Replaces only imageUrl for one row and leaves isSynced as it was. updateDetails also writes
  // imageUrl but clears the flag. A null imageUrl stores NULL.
  @Override
  public Object updateImageUrl(final String activityId, final String imageUrl,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImageUrl.acquire();
        if (imageUrl == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, imageUrl);
        }
        if (activityId == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, activityId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateImageUrl.release(_stmt);
        }
      }
    }, continuation);
  }

  // Rewrites the transaction fields of one activity and marks it unsynced in a single statement.
  // Note and reminder columns are kept.
  @Override
  public Object updateDetails(final String activityId, final int amount, final String comments,
      final String imageUrl, final String transactionDate, final String transactionTs,
      final String type, final String workType, final String loadUrl,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDetails.acquire();
        // Indexes follow the SQL placeholders, not the parameter list. loadUrl goes to 7 and
        // workType to 8, although workType comes first in the signature.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, amount);
        _argIndex = 2;
        if (comments == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, comments);
        }
        _argIndex = 3;
        if (imageUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, imageUrl);
        }
        _argIndex = 4;
        if (transactionDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, transactionDate);
        }
        _argIndex = 5;
        if (transactionTs == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, transactionTs);
        }
        _argIndex = 6;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        _argIndex = 7;
        if (loadUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, loadUrl);
        }
        _argIndex = 8;
        if (workType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, workType);
        }
        _argIndex = 9;
        if (activityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activityId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDetails.release(_stmt);
        }
      }
    }, continuation);
  }

  // Replaces the reminder text, timestamp string and millis of one activity and marks it unsynced.
  @Override
  public Object updateReminder(final String activityId, final String comments,
      final String remindTs, final long millis, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReminder.acquire();
        int _argIndex = 1;
        if (comments == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, comments);
        }
        _argIndex = 2;
        if (remindTs == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, remindTs);
        }
        _argIndex = 3;
        // millis is the numeric twin of remindTs, and getRemindersForChannel filters on this
        // value. A millis out of step with remindTs therefore decides visibility on its own.
        _stmt.bindLong(_argIndex, millis);
        _argIndex = 4;
        if (activityId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, activityId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateReminder.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns a live list of one channel's non-deleted activities in ascending id order, mapped into
  // full PeopleActivity objects. A null channelId binds NULL, which matches no row, so the list
  // stays empty.
  @Override
  public LiveData<List<PeopleActivity>> getActivitiesByChannel(final String channelId) {
    final String _sql = "SELECT * FROM PeopleActivity WHERE channelId = ?  AND isDeleted = 0 ORDER BY id ASC";
    // The statement is bound once here and reused by every later run of the query, so the channel
    // cannot change for this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // Watches the PeopleActivity table: while the LiveData is observed, a write to the table runs
    // call() again and posts a fresh list. The false argument means the read is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PeopleActivity"}, false, new Callable<List<PeopleActivity>>() {
      @Override
      @Nullable
      public List<PeopleActivity> call() throws Exception {
        // The cursor is closed in the finally block whether the mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a result without one of them throws instead of
          // reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfActivityTs = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTs");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDetailsString");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfReminderMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTsMillis");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfWorkType = CursorUtil.getColumnIndexOrThrow(_cursor, "workType");
          final int _cursorIndexOfTransactionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionDate");
          final int _cursorIndexOfTransactionTs = CursorUtil.getColumnIndexOrThrow(_cursor, "transactionTs");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfLoadUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "loadUrl");
          final int _cursorIndexOfRemindTs = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTs");
          final int _cursorIndexOfComments_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderComments");
          // The list is sized from the row count, so adding rows never grows it.
          final List<PeopleActivity> _result = new ArrayList<PeopleActivity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ActivityNote _tmpNote;
            // A note is built only when the text column is non-NULL; otherwise the activity's note
            // is null.
            if (!(_cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfText))) {
              _tmpNote = new ActivityNote();
              final String _tmpText;
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText);
              }
              _tmpNote.setText(_tmpText);
            }  else  {
              _tmpNote = null;
            }
            final TransactionDetails _tmpTransaction;
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            // Transaction and reminder objects are always created, even when all their columns are
            // NULL, so this read path never yields them as null.
            _tmpTransaction = new TransactionDetails();
            _tmpTransaction.setType(_tmpType);
            final int _tmpAmount;
            // amount is read as a plain int and set without a NULL check.
            _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            _tmpTransaction.setAmount(_tmpAmount);
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            _tmpTransaction.setComments(_tmpComments);
            final String _tmpWorkType;
            if (_cursor.isNull(_cursorIndexOfWorkType)) {
              _tmpWorkType = null;
            } else {
              _tmpWorkType = _cursor.getString(_cursorIndexOfWorkType);
            }
            _tmpTransaction.setWorkType(_tmpWorkType);
            final String _tmpTransactionDate;
            if (_cursor.isNull(_cursorIndexOfTransactionDate)) {
              _tmpTransactionDate = null;
            } else {
              _tmpTransactionDate = _cursor.getString(_cursorIndexOfTransactionDate);
            }
            _tmpTransaction.setTransactionDate(_tmpTransactionDate);
            final String _tmpTransactionTs;
            if (_cursor.isNull(_cursorIndexOfTransactionTs)) {
              _tmpTransactionTs = null;
            } else {
              _tmpTransactionTs = _cursor.getString(_cursorIndexOfTransactionTs);
            }
            _tmpTransaction.setTransactionTs(_tmpTransactionTs);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _tmpTransaction.setImageUrl(_tmpImageUrl);
            final String _tmpLoadUrl;
            if (_cursor.isNull(_cursorIndexOfLoadUrl)) {
              _tmpLoadUrl = null;
            } else {
              _tmpLoadUrl = _cursor.getString(_cursorIndexOfLoadUrl);
            }
            _tmpTransaction.setLoadUrl(_tmpLoadUrl);
            final ReminderDetails _tmpReminder;
            final String _tmpRemindTs;
            if (_cursor.isNull(_cursorIndexOfRemindTs)) {
              _tmpRemindTs = null;
            } else {
              _tmpRemindTs = _cursor.getString(_cursorIndexOfRemindTs);
            }
            _tmpReminder = new ReminderDetails();
            _tmpReminder.setRemindTs(_tmpRemindTs);
            final String _tmpComments_1;
            if (_cursor.isNull(_cursorIndexOfComments_1)) {
              _tmpComments_1 = null;
            } else {
              _tmpComments_1 = _cursor.getString(_cursorIndexOfComments_1);
            }
            _tmpReminder.setComments(_tmpComments_1);
            final PeopleActivity _item;
            _item = new PeopleActivity();
            // id is a public field and is assigned directly; the other fields go through setters.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _item.id = null;
            } else {
              _item.id = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _item.setChannelId(_tmpChannelId);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            }
            _item.setActivityType(_tmpActivityType);
            final String _tmpActivityTs;
            if (_cursor.isNull(_cursorIndexOfActivityTs)) {
              _tmpActivityTs = null;
            } else {
              _tmpActivityTs = _cursor.getString(_cursorIndexOfActivityTs);
            }
            _item.setActivityTs(_tmpActivityTs);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final boolean _tmpDeleted;
            final int _tmp;
            // Any nonzero stored value reads as deleted; for example, both 1 and 2 give true.
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item.setDeleted(_tmpDeleted);
            final boolean _tmpSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_1 != 0;
            _item.setSynced(_tmpSynced);
            final long _tmpReminderMillis;
            // reminderTsMillis is copied as a raw long, the same value the reminder query compares
            // against.
            _tmpReminderMillis = _cursor.getLong(_cursorIndexOfReminderMillis);
            _item.setReminderTsMillis(_tmpReminderMillis);
            _item.setNote(_tmpNote);
            _item.setTransaction(_tmpTransaction);
            _item.setReminder(_tmpReminder);
              _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the bound query when the callable is garbage-collected. The statement has to stay
      // bound for as long as the LiveData might run again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a live list of one channel's upcoming reminders: rows typed 'reminder', not deleted,
  // with reminderTsMillis at or after millis. For millis 1000, rows holding 1000 and 1500 are
  // returned and 999 is not. Results are ordered by the remindTs text, not by the millis column.
  @Override
  public LiveData<List<PeopleActivityRecord>> getRemindersForChannel(final String channelId,
      final long millis) {
    final String _sql = "SELECT * FROM PeopleActivity WHERE channelId=? AND activityType='reminder' AND isDeleted=0 AND reminderTsMillis>=? ORDER BY remindTs ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    _argIndex = 2;
    // The cutoff is bound once, so it does not advance as time passes. Rows only leave the list
    // through writes, and a new LiveData is needed for a later cutoff.
    _statement.bindLong(_argIndex, millis);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PeopleActivity"}, false, new Callable<List<PeopleActivityRecord>>() {
      @Override
      @Nullable
      public List<PeopleActivityRecord> call() throws Exception {
        // Runs the bound query each time the table changes; it uses the same invalidation setup as
        // the channel activity list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only activity and reminder columns are read. Transaction, note and description columns
          // are ignored, so PeopleActivityRecord carries none of them.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfActivityTs = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTs");
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfReminderMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderTsMillis");
          final int _cursorIndexOfRemindTs = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTs");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderComments");
          // The list is sized from the row count of this run of the query.
          final List<PeopleActivityRecord> _result = new ArrayList<PeopleActivityRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _tmpRemindTs;
            if (_cursor.isNull(_cursorIndexOfRemindTs)) {
              _tmpRemindTs = null;
            } else {
              _tmpRemindTs = _cursor.getString(_cursorIndexOfRemindTs);
            }
            // A reminder object is always created, even when both reminder columns are NULL.
            final ReminderDetails _tmpReminder = new ReminderDetails();
            _tmpReminder.setRemindTs(_tmpRemindTs);
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            _tmpReminder.setComments(_tmpComments);
            final PeopleActivityRecord _item = new PeopleActivityRecord();
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpChannelId;
            if (_cursor.isNull(_cursorIndexOfChannelId)) {
              _tmpChannelId = null;
            } else {
              _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            }
            _item.setChannelId(_tmpChannelId);
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            _item.setSource(_tmpSource);
            final String _tmpActivityType;
            if (_cursor.isNull(_cursorIndexOfActivityType)) {
              _tmpActivityType = null;
            } else {
              _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
            }
            _item.setActivityType(_tmpActivityType);
            final String _tmpActivityTs;
            if (_cursor.isNull(_cursorIndexOfActivityTs)) {
              _tmpActivityTs = null;
            } else {
              _tmpActivityTs = _cursor.getString(_cursorIndexOfActivityTs);
            }
            _item.setActivityTs(_tmpActivityTs);
            final boolean _tmpDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfDeleted);
            _tmpDeleted = _tmp != 0;
            _item.setDeleted(_tmpDeleted);
            final boolean _tmpSynced;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
            _tmpSynced = _tmp_1 != 0;
            _item.setSynced(_tmpSynced);
            final long _tmpReminderMillis;
            _tmpReminderMillis = _cursor.getLong(_cursorIndexOfReminderMillis);
            _item.setReminderTsMillis(_tmpReminderMillis);
            // reminder is assigned as a field instead of through a setter; it is non-null on every
            // record.
            _item.reminder = _tmpReminder;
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

  // Returns live totals across all channels for non-deleted 'transaction' activities. Amounts of
  // type income add to income, amounts of type expense add to expense, and other types add
  // nothing. For rows income 100, income 50 and expense 30, the totals come out as 150 and 30.
  @Override
  public LiveData<PeopleSummary> getSummary() {
    // Without GROUP BY, this aggregate returns exactly one row, and both sums are NULL when
    // nothing matches. type and date are bare columns, which SQLite fills from one of the matched
    // rows, so they do not describe the totals.
    final String _sql = "SELECT SUM(CASE WHEN type='income' THEN p.amount ELSE '0' END) AS income , \n                    SUM(CASE WHEN type='expense'  THEN p.amount ELSE '0' END) AS expense, \n                    p.type as type,p.transactionDate as date  FROM peopleactivity p WHERE activityType='transaction' AND isDeleted = 0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name is given in lower case here; SQL table names are case-insensitive, so it
    // names the same table the other queries watch.
    return __db.getInvalidationTracker().createLiveData(new String[]{"peopleactivity"}, false, new Callable<PeopleSummary>() {
      @Override
      @Nullable
      public PeopleSummary call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PeopleSummary _result;
          // The null branch applies only to an empty cursor, and this aggregate query always
          // yields one row.
          if(_cursor.moveToFirst()) {
            final String _tmpIncome;
            if (_cursor.isNull(0)) {
              _tmpIncome = null;
            } else {
              // Sums are read back as strings, so callers must parse them for arithmetic.
              _tmpIncome = _cursor.getString(0);
            }
            final String _tmpExpense;
            if (_cursor.isNull(1)) {
              _tmpExpense = null;
            } else {
              _tmpExpense = _cursor.getString(1);
            }
            final String _tmpType;
            if (_cursor.isNull(2)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(2);
            }
            final String _tmpDate;
            if (_cursor.isNull(3)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(3);
            }
            // The constructor takes income, expense, date, type, so date and type are swapped
            // relative to the column order.
            _result = new PeopleSummary(_tmpIncome,_tmpExpense,_tmpDate,_tmpType);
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

  // Same totals as getSummary, limited to one channel. A null channelId binds NULL, matches no
  // row, and yields a summary whose sums are NULL.
  @Override
  public LiveData<PeopleSummary> getSummaryByChannel(final String channelId) {
    final String _sql = "SELECT SUM(CASE WHEN type='income' THEN p.amount ELSE '0' END) AS income ,\n                    SUM(CASE WHEN type='expense'  THEN p.amount ELSE '0' END) AS expense,\n                    p.type as type,p.transactionDate as date  FROM peopleactivity p WHERE activityType='transaction' \n                    AND isDeleted = 0 AND channelId=? ";
    // One placeholder, for channelId, bound once for the life of this LiveData.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"peopleactivity"}, false, new Callable<PeopleSummary>() {
      @Override
      @Nullable
      public PeopleSummary call() throws Exception {
        // Mapping matches getSummary column for column, so changes to the SELECT list must be made
        // in both places.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final PeopleSummary _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIncome;
            if (_cursor.isNull(0)) {
              _tmpIncome = null;
            } else {
              _tmpIncome = _cursor.getString(0);
            }
            final String _tmpExpense;
            if (_cursor.isNull(1)) {
              _tmpExpense = null;
            } else {
              _tmpExpense = _cursor.getString(1);
            }
            final String _tmpType;
            if (_cursor.isNull(2)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(2);
            }
            final String _tmpDate;
            if (_cursor.isNull(3)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(3);
            }
            // The argument order is income, expense, date, type, as in getSummary.
            _result = new PeopleSummary(_tmpIncome,_tmpExpense,_tmpDate,_tmpType);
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

  // Returns no type converters: every column maps directly to a string, an int or a long.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
