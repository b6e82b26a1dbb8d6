package com.caltalio.lib.traclytics;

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

import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.GeofenceDetailsDao;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.GeofenceDetailsDao_Impl;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.SecurityAlertsDao;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.SecurityAlertsDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.customer.CustomerDao;
import app.customer.CustomerDaoImpl;
import app.customer.FuelExpenseDao;
import app.customer.FuelExpenseDaoImpl;
import app.customer.ServicingExpenseDao;
import app.customer.ServicingExpenseDaoImpl;
import app.customer.TransactionDao;
import app.customer.TransactionDaoImpl;

public final class AccountingDatabase_Impl extends AccountingDatabase {
  private volatile CustomerDao _customerDao;

  private volatile FuelExpenseDao _fuelExpenseDao;

  private volatile TransactionDao _transactionDao;

  private volatile ServicingExpenseDao _servicingExpenseDao;

  private volatile SecurityAlertsDao _securityAlertsDao;

  private volatile GeofenceDetailsDao _geofenceDetailsDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `Customer` (`name` TEXT, `mobile` TEXT NOT NULL, `isDeleted` INTEGER NOT NULL, `mobileNumeric` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `amountSign` TEXT, `farmArea` REAL NOT NULL, `crops` TEXT, `areaUnits` TEXT DEFAULT '0', `editTime` INTEGER NOT NULL, `syncTime` INTEGER NOT NULL, PRIMARY KEY(`mobile`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Customer_mobileNumeric` ON `Customer` (`mobileNumeric`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Transaction` (`mobile` TEXT, `_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transactionDateTime` INTEGER NOT NULL, `userTransactionDateTime` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `dueDateTime` INTEGER NOT NULL, `amount` INTEGER NOT NULL, `effectiveAmount` INTEGER NOT NULL, `flag` TEXT, `paymentType` TEXT, `workUnit` TEXT, `workArea` REAL NOT NULL, `requiredTime` INTEGER NOT NULL, `workType` TEXT, `cropType` TEXT, `_month` TEXT, `editTime` INTEGER NOT NULL, `syncTime` INTEGER NOT NULL, `patchId` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `FuelExpense` (`id` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `quantity` REAL NOT NULL, `cost` INTEGER NOT NULL, `editTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ServicingExpense` (`id` INTEGER NOT NULL, `deviceId` INTEGER NOT NULL, `cost` INTEGER NOT NULL, `description` TEXT, `editTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SecurityAlerts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `alertId` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `timeStamp` TEXT NOT NULL, `timeStampInLong` INTEGER NOT NULL, `day` TEXT NOT NULL, `deviceId` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `isSeen` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `alertIconUrl` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `centerLatitude` REAL, `centerLongitude` REAL, `radius` REAL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GeofenceDetails` (`geoId` INTEGER NOT NULL, `name` TEXT, `tractor` INTEGER NOT NULL, `status` INTEGER NOT NULL, `radius` REAL NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `isLive` INTEGER NOT NULL, `isDefaultGeofence` INTEGER NOT NULL, PRIMARY KEY(`geoId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'accounting-db-v11')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Customer`");
        db.execSQL("DROP TABLE IF EXISTS `Transaction`");
        db.execSQL("DROP TABLE IF EXISTS `FuelExpense`");
        db.execSQL("DROP TABLE IF EXISTS `ServicingExpense`");
        db.execSQL("DROP TABLE IF EXISTS `SecurityAlerts`");
        db.execSQL("DROP TABLE IF EXISTS `GeofenceDetails`");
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
    }, "accounting-db-v11", "accounting-db-v11");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Customer","Transaction","FuelExpense","ServicingExpense","SecurityAlerts","GeofenceDetails");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Customer`");
      _db.execSQL("DELETE FROM `Transaction`");
      _db.execSQL("DELETE FROM `FuelExpense`");
      _db.execSQL("DELETE FROM `ServicingExpense`");
      _db.execSQL("DELETE FROM `SecurityAlerts`");
      _db.execSQL("DELETE FROM `GeofenceDetails`");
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
    _typeConvertersMap.put(CustomerDao.class, CustomerDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(FuelExpenseDao.class, FuelExpenseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TransactionDao.class, TransactionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ServicingExpenseDao.class, ServicingExpenseDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(GeofenceDetailsDao.class, GeofenceDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SecurityAlertsDao.class, SecurityAlertsDao_Impl.getRequiredConverters());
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
  public CustomerDao getCustomerDao() {
    if (_customerDao != null) {
      return _customerDao;
    } else {
      synchronized(this) {
        if(_customerDao == null) {
          _customerDao = new CustomerDaoImpl(this);
        }
        return _customerDao;
      }
    }
  }

  @Override
  public FuelExpenseDao getFuelExpenseDao() {
    if (_fuelExpenseDao != null) {
      return _fuelExpenseDao;
    } else {
      synchronized(this) {
        if(_fuelExpenseDao == null) {
          _fuelExpenseDao = new FuelExpenseDaoImpl(this);
        }
        return _fuelExpenseDao;
      }
    }
  }

  @Override
  public TransactionDao getTransactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDaoImpl(this);
        }
        return _transactionDao;
      }
    }
  }

  @Override
  public ServicingExpenseDao getExpenseDao() {
    if (_servicingExpenseDao != null) {
      return _servicingExpenseDao;
    } else {
      synchronized(this) {
        if(_servicingExpenseDao == null) {
          _servicingExpenseDao = new ServicingExpenseDaoImpl(this);
        }
        return _servicingExpenseDao;
      }
    }
  }

  @Override
  public SecurityAlertsDao getSecurityAlertsDao() {
    if (_securityAlertsDao != null) {
      return _securityAlertsDao;
    } else {
      synchronized(this) {
        if(_securityAlertsDao == null) {
          _securityAlertsDao = new SecurityAlertsDao_Impl(this);
        }
        return _securityAlertsDao;
      }
    }
  }

  @Override
  public GeofenceDetailsDao getGeofenceDetailsDao() {
    if (_geofenceDetailsDao != null) {
      return _geofenceDetailsDao;
    } else {
      synchronized(this) {
        if(_geofenceDetailsDao == null) {
          _geofenceDetailsDao = new GeofenceDetailsDao_Impl(this);
        }
        return _geofenceDetailsDao;
      }
    }
  }
}
