package app.peopleactivity;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.PeopleChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PeopleDaoImpl implements PeopleDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PeopleChannel> __insertionAdapterOfPeopleChannel;

  private final EntityDeletionOrUpdateAdapter<PeopleChannel> __updateAdapterOfPeopleChannel;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSynced;

  public PeopleDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPeopleChannel = new EntityInsertionAdapter<PeopleChannel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `PeopleChannel` (`channelId`,`personName`,`personNumber`,`notificationCount`,`isSynced`,`totalIncome`,`totalExpense`,`reminderCount`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PeopleChannel value) {
        bindChannel(statement, value);
      }
    };
    this.__updateAdapterOfPeopleChannel = new EntityDeletionOrUpdateAdapter<PeopleChannel>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `PeopleChannel` SET `channelId` = ?,`personName` = ?,`personNumber` = ?,`notificationCount` = ?,`isSynced` = ?,`totalIncome` = ?,`totalExpense` = ?,`reminderCount` = ? WHERE `personNumber` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PeopleChannel value) {
        bindChannel(statement, value);
        statement.bindString(9, value.getPersonNumber());
      }
    };
    this.__preparedStmtOfUpdateSynced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE PeopleChannel SET isSynced=? WHERE channelId=?";
        return _query;
      }
    };
  }

  private static void bindChannel(final SupportSQLiteStatement statement, final PeopleChannel value) {
    statement.bindString(1, value.getChannelId());
    statement.bindString(2, value.getPersonName());
    statement.bindString(3, value.getPersonNumber());
    if (value.getNotificationCount() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.getNotificationCount());
    }
    statement.bindLong(5, value.isSynced() ? 1 : 0);
    statement.bindLong(6, value.getTotalIncome());
    statement.bindLong(7, value.getTotalExpense());
    statement.bindLong(8, value.getReminderCount());
  }

  @Override
  public void insert(final List<PeopleChannel> people) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPeopleChannel.insert(people);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNotificationCount(final List<PeopleChannel> people) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPeopleChannel.handleMultiple(people);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSynced(final String channelId, final boolean status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSynced.acquire();
    _stmt.bindLong(1, status ? 1 : 0);
    _stmt.bindString(2, channelId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSynced.release(_stmt);
    }
  }

  @Override
  public LiveData<List<PeopleChannel>> observePeople() {
    final String _sql = "SELECT c.channelId, c.personName, c.personNumber, c.notificationCount, c.isSynced, (SELECT IFNULL(SUM(CASE WHEN p.type='income' THEN p.amount ELSE 0 END), 0) FROM PeopleActivity p WHERE p.channelId = c.channelId AND p.activityType='transaction' AND p.isDeleted = 0) AS totalIncome, (SELECT IFNULL(SUM(CASE WHEN p.type='expense' THEN p.amount ELSE 0 END), 0) FROM PeopleActivity p WHERE p.channelId = c.channelId AND p.activityType='transaction' AND p.isDeleted = 0) AS totalExpense, (SELECT COUNT(*) FROM PeopleActivity p WHERE p.channelId = c.channelId AND p.activityType='reminder' AND p.isDeleted = 0) AS reminderCount FROM PeopleChannel c ORDER BY c.personName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"PeopleChannel", "PeopleActivity"}, false, new Callable<List<PeopleChannel>>() {
      @Override
      public List<PeopleChannel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfPersonName = CursorUtil.getColumnIndexOrThrow(_cursor, "personName");
          final int _cursorIndexOfPersonNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "personNumber");
          final int _cursorIndexOfNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationCount");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfTotalIncome = CursorUtil.getColumnIndexOrThrow(_cursor, "totalIncome");
          final int _cursorIndexOfTotalExpense = CursorUtil.getColumnIndexOrThrow(_cursor, "totalExpense");
          final int _cursorIndexOfReminderCount = CursorUtil.getColumnIndexOrThrow(_cursor, "reminderCount");
          final List<PeopleChannel> _result = new ArrayList<PeopleChannel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new PeopleChannel(_cursor.getString(_cursorIndexOfChannelId),
                _cursor.getString(_cursorIndexOfPersonName),
                _cursor.getString(_cursorIndexOfPersonNumber),
                _cursor.isNull(_cursorIndexOfNotificationCount) ? null : _cursor.getString(_cursorIndexOfNotificationCount),
                _cursor.getInt(_cursorIndexOfIsSynced) != 0,
                _cursor.getInt(_cursorIndexOfTotalIncome),
                _cursor.getInt(_cursorIndexOfTotalExpense),
                _cursor.getInt(_cursorIndexOfReminderCount)));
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
