package com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SecurityAlertsDao_Impl implements SecurityAlertsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SecurityAlerts> __insertionAdapterOfSecurityAlerts;

  private final EntityDeletionOrUpdateAdapter<SecurityAlerts> __deletionAdapterOfSecurityAlerts;

  private final EntityDeletionOrUpdateAdapter<SecurityAlerts> __updateAdapterOfSecurityAlerts;

  private final SharedSQLiteStatement __preparedStmtOfNuke;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public SecurityAlertsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSecurityAlerts = new EntityInsertionAdapter<SecurityAlerts>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `SecurityAlerts` (`id`,`alertId`,`title`,`description`,`timeStamp`,`timeStampInLong`,`day`,`deviceId`,`speed`,`isSeen`,`isEnabled`,`alertIconUrl`,`latitude`,`longitude`,`centerLatitude`,`centerLongitude`,`radius`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final SecurityAlerts entity) {
        __bind(stmt, entity);
      }
    };
    this.__deletionAdapterOfSecurityAlerts = new EntityDeletionOrUpdateAdapter<SecurityAlerts>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `SecurityAlerts` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final SecurityAlerts entity) {
        stmt.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfSecurityAlerts = new EntityDeletionOrUpdateAdapter<SecurityAlerts>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `SecurityAlerts` SET `id` = ?,`alertId` = ?,`title` = ?,`description` = ?,`timeStamp` = ?,`timeStampInLong` = ?,`day` = ?,`deviceId` = ?,`speed` = ?,`isSeen` = ?,`isEnabled` = ?,`alertIconUrl` = ?,`latitude` = ?,`longitude` = ?,`centerLatitude` = ?,`centerLongitude` = ?,`radius` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final SecurityAlerts entity) {
        __bind(stmt, entity);
        stmt.bindLong(18, entity.getId());
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM SecurityAlerts";
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE securityalerts SET title=?, description=?, alertId=?, \n         timeStamp=?, alertIconUrl=?, deviceId=?, isEnabled=?,\n         latitude=?, longitude=?, centerLatitude=?, centerLongitude=?,\n         radius=?, speed=?\n         WHERE id=?";
      }
    };
  }

  private static void __bind(final SupportSQLiteStatement stmt, final SecurityAlerts entity) {
    stmt.bindLong(1, entity.getId());
    stmt.bindLong(2, entity.getAlertId());
    stmt.bindString(3, entity.getTitle());
    if (entity.getDescription() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, entity.getDescription());
    }
    stmt.bindString(5, entity.getTimeStamp());
    stmt.bindLong(6, entity.getTimeStampInLong());
    stmt.bindString(7, entity.getDay());
    stmt.bindLong(8, entity.getDeviceId());
    stmt.bindLong(9, entity.getSpeed());
    stmt.bindLong(10, entity.isSeen() ? 1 : 0);
    stmt.bindLong(11, entity.isEnabled() ? 1 : 0);
    stmt.bindString(12, entity.getAlertIconUrl());
    stmt.bindDouble(13, entity.getLatitude());
    stmt.bindDouble(14, entity.getLongitude());
    __bindNullable(stmt, 15, entity.getCenterLatitude());
    __bindNullable(stmt, 16, entity.getCenterLongitude());
    __bindNullable(stmt, 17, entity.getRadius());
  }

  private static void __bindNullable(final SupportSQLiteStatement stmt, final int index, final Double value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindDouble(index, value);
    }
  }

  @Override
  public Object insert(final List<SecurityAlerts> alerts,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfSecurityAlerts.insertAndReturnIdsList(alerts);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertUpdate(final List<SecurityAlerts> alerts,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> SecurityAlertsDao.DefaultImpls.insertUpdate(SecurityAlertsDao_Impl.this, alerts, __cont), $completion);
  }

  @Override
  public void delete(final SecurityAlerts alert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSecurityAlerts.handle(alert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SecurityAlerts alert) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSecurityAlerts.handle(alert);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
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

  @Override
  public Object update(final long id, final String title, final String description,
      final long alertId, final String timeStamp, final String alertIconUrl, final long deviceId,
      final boolean isEnabled, final double latitude, final double longitude,
      final Double centerLatitude, final Double centerLongitude, final Double radius,
      final long speed, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        _stmt.bindString(1, title);
        if (description == null) {
          _stmt.bindNull(2);
        } else {
          _stmt.bindString(2, description);
        }
        _stmt.bindLong(3, alertId);
        _stmt.bindString(4, timeStamp);
        _stmt.bindString(5, alertIconUrl);
        _stmt.bindLong(6, deviceId);
        _stmt.bindLong(7, isEnabled ? 1 : 0);
        _stmt.bindDouble(8, latitude);
        _stmt.bindDouble(9, longitude);
        __bindNullable(_stmt, 10, centerLatitude);
        __bindNullable(_stmt, 11, centerLongitude);
        __bindNullable(_stmt, 12, radius);
        _stmt.bindLong(13, speed);
        _stmt.bindLong(14, id);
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
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<SecurityAlerts>> getAlertsByAlertType(final long type, final long deviceId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SecurityAlerts where alertId == ? and deviceId = ?", 2);
    _statement.bindLong(1, type);
    _statement.bindLong(2, deviceId);
    return __alerts(_statement);
  }

  @Override
  public LiveData<List<SecurityAlerts>> getAlertsByDay(final long type, final long deviceId, final String day) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SecurityAlerts where alertId == ? and deviceId = ? and day=?", 3);
    _statement.bindLong(1, type);
    _statement.bindLong(2, deviceId);
    _statement.bindString(3, day);
    return __alerts(_statement);
  }

  @Override
  public LiveData<List<SecurityAlerts>> getAllAlerts() {
    return __alerts(RoomSQLiteQuery.acquire("SELECT * FROM SecurityAlerts", 0));
  }

  @Override
  public LiveData<List<SecurityAlerts>> getAlertsByTime(final long from, final long to,
      final long deviceId, final long pageSize, final long pageIndex) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SecurityAlerts where timeStampInLong>=? and timeStampInLong<?  and deviceId = ? order by timeStampInLong desc LIMIT ? OFFSET ? ", 5);
    _statement.bindLong(1, from);
    _statement.bindLong(2, to);
    _statement.bindLong(3, deviceId);
    _statement.bindLong(4, pageSize);
    _statement.bindLong(5, pageIndex);
    return __alerts(_statement);
  }

  @Override
  public LiveData<List<SecurityAlerts>> getAllAlerts(final long pageSize, final long deviceId,
      final long pageIndex) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SecurityAlerts where deviceId = ? order by timeStampInLong desc LIMIT ? OFFSET ? ", 3);
    _statement.bindLong(1, deviceId);
    _statement.bindLong(2, pageSize);
    _statement.bindLong(3, pageIndex);
    return __alerts(_statement);
  }

  @Override
  public LiveData<List<SecurityAlerts>> getTodaysOverSpeedAlerts(final long from, final long to,
      final long deviceId, final long overSpeedId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM SecurityAlerts where timeStampInLong>=? and timeStampInLong<?  and deviceId = ? and alertId=?", 4);
    _statement.bindLong(1, from);
    _statement.bindLong(2, to);
    _statement.bindLong(3, deviceId);
    _statement.bindLong(4, overSpeedId);
    return __alerts(_statement);
  }

  @Override
  public LiveData<Integer> getUnseenCount(final long deviceId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) from SecurityAlerts WHERE isSeen = 0 and deviceId =?", 1);
    _statement.bindLong(1, deviceId);
    return __count(_statement);
  }

  @Override
  public LiveData<Integer> getUnseenCountForDay(final long from, final long to, final long deviceId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(*) FROM SecurityAlerts where timeStampInLong>=? and timeStampInLong<?  and deviceId = ? and isSeen = 0", 3);
    _statement.bindLong(1, from);
    _statement.bindLong(2, to);
    _statement.bindLong(3, deviceId);
    return __count(_statement);
  }

  private LiveData<Integer> __count(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"SecurityAlerts"}, false, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getInt(0) : null;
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

  private LiveData<List<SecurityAlerts>> __alerts(final RoomSQLiteQuery _statement) {
    return __db.getInvalidationTracker().createLiveData(new String[] {"SecurityAlerts"}, false, new Callable<List<SecurityAlerts>>() {
      @Override
      @Nullable
      public List<SecurityAlerts> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAlertId = CursorUtil.getColumnIndexOrThrow(_cursor, "alertId");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfTimeStampInLong = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStampInLong");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfCenterLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "centerLatitude");
          final int _cursorIndexOfCenterLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "centerLongitude");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfAlertIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "alertIconUrl");
          final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "isSeen");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final List<SecurityAlerts> _result = new ArrayList<SecurityAlerts>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SecurityAlerts _item = new SecurityAlerts();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setAlertId(_cursor.getLong(_cursorIndexOfAlertId));
            _item.setTimeStamp(_cursor.getString(_cursorIndexOfTimeStamp));
            _item.setTimeStampInLong(_cursor.getLong(_cursorIndexOfTimeStampInLong));
            _item.setDay(_cursor.getString(_cursorIndexOfDay));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
            _item.setLongitude(_cursor.getDouble(_cursorIndexOfLongitude));
            _item.setCenterLatitude(_cursor.isNull(_cursorIndexOfCenterLatitude) ? null : _cursor.getDouble(_cursorIndexOfCenterLatitude));
            _item.setCenterLongitude(_cursor.isNull(_cursorIndexOfCenterLongitude) ? null : _cursor.getDouble(_cursorIndexOfCenterLongitude));
            _item.setRadius(_cursor.isNull(_cursorIndexOfRadius) ? null : _cursor.getDouble(_cursorIndexOfRadius));
            _item.setSpeed(_cursor.getLong(_cursorIndexOfSpeed));
            _item.setAlertIconUrl(_cursor.getString(_cursorIndexOfAlertIconUrl));
            _item.setSeen(_cursor.getInt(_cursorIndexOfIsSeen) != 0);
            _item.setDeviceId(_cursor.getLong(_cursorIndexOfDeviceId));
            _item.setEnabled(_cursor.getInt(_cursorIndexOfIsEnabled) != 0);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
