package com.caltalio.lib.traclytics.activities.newScreens.accountingnew.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.peopleactivity.ActivityDao;
import app.peopleactivity.PeopleActivityDaoImpl;
import app.peopleactivity.PeopleDao;
import app.peopleactivity.PeopleDaoImpl;
import app.peopleactivity.ReminderDao;


public final class AccountingDatabase_Impl extends AccountingDatabase {
  private volatile ActivityDao _activityDao;

  private volatile PeopleDao _peopleDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `PeopleChannel` (`channelId` TEXT NOT NULL, `personName` TEXT NOT NULL, `personNumber` TEXT NOT NULL, `notificationCount` TEXT, `isSynced` INTEGER NOT NULL, `totalIncome` INTEGER NOT NULL, `totalExpense` INTEGER NOT NULL, `reminderCount` INTEGER NOT NULL, PRIMARY KEY(`personNumber`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PeopleActivity` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `source` TEXT NOT NULL, `activityType` TEXT, `activityTs` TEXT, `activityDetailsString` TEXT, `isDeleted` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `reminderTsMillis` INTEGER NOT NULL, `text` TEXT, `type` TEXT NOT NULL, `amount` INTEGER NOT NULL, `comments` TEXT NOT NULL, `workType` TEXT NOT NULL, `transactionDate` TEXT NOT NULL, `transactionTs` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `loadUrl` TEXT NOT NULL, `remindTs` TEXT NOT NULL, `reminderComments` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PeopleActivityRecord` (`id` TEXT NOT NULL, `channelId` TEXT NOT NULL, `activityType` TEXT NOT NULL, `activityTs` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `source` TEXT NOT NULL, `reminderTsMillis` INTEGER NOT NULL, `remindTs` TEXT NOT NULL, `reminderComments` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'people-db-v1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PeopleChannel`");
        db.execSQL("DROP TABLE IF EXISTS `PeopleActivity`");
        db.execSQL("DROP TABLE IF EXISTS `PeopleActivityRecord`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "people-db-v1", "people-db-v1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PeopleChannel","PeopleActivity","PeopleActivityRecord");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PeopleChannel`");
      _db.execSQL("DELETE FROM `PeopleActivity`");
      _db.execSQL("DELETE FROM `PeopleActivityRecord`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ActivityDao.class, PeopleActivityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PeopleDao.class, PeopleDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public ActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new PeopleActivityDaoImpl(this);
        }
        return _activityDao;
      }
    }
  }

  /** The reminder queries are among the activity DAO's: one implementation serves both. */
  @Override
  public ReminderDao reminderDao() {
    return activityDao();
  }

  @Override
  public PeopleDao peopleDao() {
    if (_peopleDao != null) {
      return _peopleDao;
    } else {
      synchronized(this) {
        if(_peopleDao == null) {
          _peopleDao = new PeopleDaoImpl(this);
        }
        return _peopleDao;
      }
    }
  }
}
