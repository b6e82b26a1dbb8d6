/*
 * Implements GeofenceDetails data access on a Room database. The constructor builds four tools: an
 * insert that skips conflicting rows, an insert that overwrites them, a delete by geoId, and a
 * shared statement that empties the table. Every write runs inside a transaction. The two inserts
 * are suspending calls run through CoroutinesRoom, while delete and nuke block the caller's
 * thread. Reads by tractor return LiveData that re-runs the query whenever the GeofenceDetails
 * table changes, turning each cursor row back into a GeofenceDetails object.
 */
package com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos;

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

import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GeofenceDetailsDao_Impl implements GeofenceDetailsDao {
  // Database shared by every adapter and query here; every transaction begins and ends on it.
  private final RoomDatabase __db;

  // Insert adapter used by insert(List); with OR IGNORE, a row that conflicts with an existing key
  // or constraint is skipped and the stored row stays as it was.
  private final EntityInsertionAdapter<GeofenceDetails> __insertionAdapterOfGeofenceDetails;

  // Insert adapter used by insertUpdate; OR REPLACE removes the conflicting row and writes the new
  // values in its place.
  private final EntityInsertionAdapter<GeofenceDetails> __insertionAdapterOfGeofenceDetails_1;

  // Delete adapter that matches on geoId alone, so the other fields of the passed object play no
  // part.
  private final EntityDeletionOrUpdateAdapter<GeofenceDetails> __deletionAdapterOfGeofenceDetails;

  // Reusable statement that empties the table; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfNuke;

  public GeofenceDetailsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeofenceDetails = new EntityInsertionAdapter<GeofenceDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `GeofenceDetails` (`geoId`,`name`,`tractor`,`status`,`radius`,`lat`,`lng`,`isLive`,`isDefaultGeofence`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final GeofenceDetails value) {
        // Bind indexes are 1-based and follow the column order in the query above, so changing
        // either one means changing the other.
        stmt.bindLong(1, value.getGeoId());
        // name is the only field checked for null, so a null name is stored as SQL NULL.
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.tractor);
        stmt.bindLong(4, value.status);
        stmt.bindDouble(5, value.radius);
        stmt.bindDouble(6, value.lat);
        stmt.bindDouble(7, value.lng);
        // Flags are stored as 1 for true and 0 for false; the read path maps any non-zero value
        // back to true.
        final int _tmp = value.isLive ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.isDefaultGeofence ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__insertionAdapterOfGeofenceDetails_1 = new EntityInsertionAdapter<GeofenceDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `GeofenceDetails` (`geoId`,`name`,`tractor`,`status`,`radius`,`lat`,`lng`,`isLive`,`isDefaultGeofence`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final GeofenceDetails value) {
        // Binding matches the OR IGNORE adapter exactly; only the conflict clause in the query
        // differs.
        stmt.bindLong(1, value.getGeoId());
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.tractor);
        stmt.bindLong(4, value.status);
        stmt.bindDouble(5, value.radius);
        stmt.bindDouble(6, value.lat);
        stmt.bindDouble(7, value.lng);
        final int _tmp = value.isLive ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1 = value.isDefaultGeofence ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__deletionAdapterOfGeofenceDetails = new EntityDeletionOrUpdateAdapter<GeofenceDetails>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `GeofenceDetails` WHERE `geoId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final GeofenceDetails value) {
        // Only the key is bound: an object with geoId 7 deletes the row with geoId 7 whatever its
        // other values, and if no row matches nothing is deleted.
        stmt.bindLong(1, value.getGeoId());
      }
    };
    this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM GeofenceDetails";
        return _query;
      }
    };
  }

  @Override
  public void delete(final GeofenceDetails geofenceDetails) {
    // Guards against running this blocking write while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGeofenceDetails.handle(geofenceDetails);
      // Without this call the endTransaction in finally rolls the delete back; an exception from
      // handle skips it and so discards the change.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<GeofenceDetails>> getGeofenceByTractor(final String tractor) {
    final String _sql = "SELECT * FROM GeofenceDetails where tractor=?";
    // The query is taken from a shared pool with one argument slot and is only given back in
    // finalize below, because the LiveData re-runs it on each change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tractor binds NULL, and because tractor=NULL is never true in SQL, the list then
    // comes back empty.
    if (tractor == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tractor);
    }
    // The LiveData watches only the GeofenceDetails table and runs the query outside a transaction
    // (false); each change to that table triggers a fresh run of the callable.
    return __db.getInvalidationTracker().createLiveData(new String[] {"GeofenceDetails"}, false, new Callable<List<GeofenceDetails>>() {
      @Override
      @Nullable
      public List<GeofenceDetails> call() throws Exception {
        // Each run opens a new cursor over the same bound statement and closes it in finally, so a
        // failure mid-mapping does not leak it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run rather than once per row; a missing
          // column throws here before any row is read.
          final int _cursorIndexOfGeoId = CursorUtil.getColumnIndexOrThrow(_cursor, "geoId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTractor = CursorUtil.getColumnIndexOrThrow(_cursor, "tractor");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(_cursor, "isLive");
          final int _cursorIndexOfIsDefaultGeofence = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefaultGeofence");
          // Capacity is set to the row count so the list does not need to grow; zero rows give an
          // empty list, not null.
          final List<GeofenceDetails> _result = new ArrayList<GeofenceDetails>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GeofenceDetails _item;
            final int _tmpGeoId;
            _tmpGeoId = _cursor.getInt(_cursorIndexOfGeoId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpTractor;
            _tmpTractor = _cursor.getInt(_cursorIndexOfTractor);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final float _tmpRadius;
            _tmpRadius = _cursor.getFloat(_cursorIndexOfRadius);
            final float _tmpLat;
            _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
            final float _tmpLng;
            _tmpLng = _cursor.getFloat(_cursorIndexOfLng);
            final boolean _tmpIsLive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLive);
            _tmpIsLive = _tmp != 0;
            final boolean _tmpIsDefaultGeofence;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefaultGeofence);
            _tmpIsDefaultGeofence = _tmp_1 != 0;
            // Values are passed by position, so their order must match the GeofenceDetails
            // constructor.
            _item = new GeofenceDetails(_tmpGeoId,_tmpName,_tmpTractor,_tmpStatus,_tmpRadius,_tmpLat,_tmpLng,_tmpIsLive,_tmpIsDefaultGeofence);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is garbage collected, because it must
        // stay bound for every re-run.
        _statement.release();
      }
    });
  }

  @Override
  public Object insert(final List<GeofenceDetails> geofenceDetails,
      Continuation<? super Unit> continuation) {
    // The true flag marks the work as transactional for Room's coroutine execution; the caller
    // suspends until the callable returns Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows go in one transaction, so either every non-conflicting row is written or, on
          // an exception, none are; an empty list writes nothing.
          __insertionAdapterOfGeofenceDetails.insert(geofenceDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUpdate(final GeofenceDetails geofenceDetails,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // For an existing key the old row is replaced whole, so every column takes the new
          // object's values.
          __insertionAdapterOfGeofenceDetails_1.insert(geofenceDetails);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void nuke() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the transaction, and its release in the outer finally runs
    // even if beginTransaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
    try {
      __db.beginTransaction();
      try {
        // Removes every row; an empty table is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfNuke.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to a primitive or a String.
    return Collections.emptyList();
  }
}
