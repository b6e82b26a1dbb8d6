/*
 * Defines the app's Room database over customers, transactions, two expense record types, security
 * alerts and geofences, at schema version 11. Callers get one shared instance through getInstance
 * and reach each table through the abstract DAO getters, which Room implements. When an older
 * on-disk version is opened, Room runs the static migrations in version order, so a version 4
 * database runs 4→5 through 10→11 before use. A stored version with no migration path is dropped
 * and recreated instead.
 */
package com.caltalio.lib.traclytics;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.GeofenceDetailsDao;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.daos.SecurityAlertsDao;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.GeofenceDetails;
import com.caltalio.lib.traclytics.activities.newScreens.security.data.local.entities.SecurityAlerts;

import api.AppConstants;
import app.customer.CustomerDao;
import app.customer.FuelExpenseDao;
import app.customer.ServicingExpenseDao;
import app.customer.TransactionDao;
import app.expense.DieselExpenseRecord;
import app.expense.ServicingExpense;
import model.Customer;
import model.Transaction2;
import logging.Logger;

/**
 * After upgrading, Room checks each migrated table against these entities, so every migration
 * below must leave columns, types, nullability and defaults matching the entity classes or opening
 * fails.
 */
@Database(entities = {Customer.class,
        Transaction2.class,
        DieselExpenseRecord.class,
        ServicingExpense.class,
        SecurityAlerts.class,GeofenceDetails.class
},
        version = 11, exportSchema = false)
public abstract class AccountingDatabase extends RoomDatabase {

    // Holds the single built database; volatile makes a newly assigned reference visible to other
    // threads.
    private static volatile AccountingDatabase instance;

    public abstract CustomerDao getCustomerDao();

    public abstract FuelExpenseDao getFuelExpenseDao();

    public abstract TransactionDao getTransactionDao();

    // Returns the ServicingExpenseDao, although the getter's name is shorter.
    public abstract ServicingExpenseDao getExpenseDao();

    public abstract SecurityAlertsDao getSecurityAlertsDao();

    // Builds the database on the first call and returns that same object afterwards; the context
    // passed on later calls is not used.
    public static AccountingDatabase getInstance(Context context) {
        if (instance == null) {
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room's usual
            // exception. fallbackToDestructiveMigration makes Room delete and recreate all tables,
            // losing their data, when no migration chain covers the stored version.
            instance = Room.databaseBuilder(context,
                            AccountingDatabase.class, AppConstants.DATABASE_NAME)
                    .allowMainThreadQueries().fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7,
                            MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11)
                    .build();
        }
        return instance;
    }

    public abstract GeofenceDetailsDao getGeofenceDetailsDao();

    // Makes no schema change; it gives a version 1 database a path to 2, so the destructive
    // fallback does not wipe it.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.log("[ROOM] Migration: 1 -> 2");
        }
    };
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.log("[ROOM] Migration: 2 -> 3");
            // A NOT NULL column added by ALTER TABLE needs a default, so existing rows get
            // farmArea 0.0, while crops stays null.
            database.execSQL("ALTER TABLE 'Customer' ADD COLUMN 'farmArea' REAL NOT NULL DEFAULT 0.0");
            database.execSQL("ALTER TABLE 'Customer' ADD COLUMN 'crops' TEXT");
        }
    };
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.log("[ROOM] Migration: 3 -> 4");
            database.execSQL("ALTER TABLE 'Customer' ADD COLUMN 'editTime' INTEGER NOT NULL DEFAULT 1000");
            database.execSQL("ALTER TABLE 'Customer' ADD COLUMN 'syncTime' INTEGER NOT NULL DEFAULT 0");
            // The table name is quoted because TRANSACTION is an SQLite keyword; existing
            // transactions, like existing customers above, get editTime 1000 and syncTime 0.
            database.execSQL("ALTER TABLE 'Transaction' ADD COLUMN 'editTime' INTEGER NOT NULL DEFAULT 1000");
            database.execSQL("ALTER TABLE 'Transaction' ADD COLUMN 'syncTime' INTEGER NOT NULL DEFAULT 0");
        }
    };
    private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.log("[ROOM] Migration: 4 -> 5");
            database.execSQL("ALTER TABLE 'Customer' ADD COLUMN 'mobileNumeric' INTEGER NOT NULL DEFAULT 0");
            // The index name follows Room's index_<Table>_<column> pattern, and IF NOT EXISTS
            // keeps the statement from failing if the index is already there.
            database.execSQL("CREATE INDEX IF NOT EXISTS index_Customer_mobileNumeric ON 'Customer' ('mobileNumeric')");
        }
    };
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.log("[ROOM] Migration: 5 -> 6");
            // patchId is added as nullable with no default, so existing transactions read it as
            // null.
            database.execSQL("ALTER TABLE 'Transaction' ADD COLUMN 'patchId' INTEGER");
        }
    };
    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.log("[ROOM] Migration: 6 -> 7");
            // areaUnits is nullable text whose default is the string '0', not a number.
            database.execSQL("ALTER TABLE 'Customer' ADD COLUMN 'areaUnits' TEXT DEFAULT '0'");
        }
    };
    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.log("[ROOM] Migration: 7 -> 8");
            // Creates FuelExpense from scratch without IF NOT EXISTS, so this statement fails if a
            // table by that name already exists.
            database.execSQL("CREATE TABLE FuelExpense (id INTEGER PRIMARY KEY NOT NULL, deviceId INTEGER NOT NULL, quantity REAL NOT NULL, cost INTEGER NOT NULL, editTime INTEGER NOT NULL);");
        }
    };
    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Logger.log("[ROOM] Migration: 8 -> 9");
            // Has the same shape as FuelExpense, but with a nullable description in place of
            // quantity.
            database.execSQL("CREATE TABLE ServicingExpense (id INTEGER PRIMARY KEY NOT NULL, deviceId INTEGER NOT NULL, cost INTEGER NOT NULL, description TEXT, editTime INTEGER NOT NULL);");
        }
    };
    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Unlike the earlier migrations, this one and the next write no log line; isDeleted
            // starts at 0 for every existing customer and transaction.
            database.execSQL("ALTER TABLE 'Customer' ADD COLUMN 'isDeleted' INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE 'Transaction' ADD COLUMN 'isDeleted' INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE 'Transaction' ADD COLUMN 'userTransactionDateTime' INTEGER NOT NULL DEFAULT 0");
        }
    };
    private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Uses backtick-quoted identifiers and an AUTOINCREMENT id; IF NOT EXISTS lets the
            // migration run even if the table is already present.
            database.execSQL("    CREATE TABLE IF NOT EXISTS `SecurityAlerts` (\n" +
                    "        `id` INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                    "        `alertId` INTEGER NOT NULL,\n" +
                    "        `title` TEXT NOT NULL,\n" +
                    "        `description` TEXT,\n" +
                    "        `timeStamp` TEXT NOT NULL,\n" +
                    "        `timeStampInLong` INTEGER NOT NULL,\n" +
                    "        `day` TEXT NOT NULL,\n" +
                    "        `deviceId` INTEGER NOT NULL,\n" +
                    "        `speed` INTEGER NOT NULL,\n" +
                    "        `isSeen` INTEGER NOT NULL,\n" +
                    "        `isEnabled` INTEGER NOT NULL,\n" +
                    "        `alertIconUrl` TEXT NOT NULL,\n" +
                    "        `latitude` REAL NOT NULL,\n" +
                    "        `longitude` REAL NOT NULL,\n" +
                    "        `centerLatitude` REAL,\n" +
                    "        `centerLongitude` REAL,\n" +
                    "        `radius` REAL\n" +
                    "    )\n");
            // geoId has no AUTOINCREMENT, unlike the SecurityAlerts id above.
            database.execSQL("    CREATE TABLE IF NOT EXISTS `GeofenceDetails` (\n" +
                    "        `geoId` INTEGER NOT NULL PRIMARY KEY,\n" +
                    "        `isLive` INTEGER NOT NULL,\n" +
                    "        `lng` REAL NOT NULL,\n" +
                    "        `isDefaultGeofence` INTEGER NOT NULL,\n" +
                    "        `tractor` INTEGER NOT NULL,\n" +
                    "        `name` TEXT,\n" +
                    "        `radius` REAL NOT NULL,\n" +
                    "        `lat` REAL NOT NULL,\n" +
                    "        `status` INTEGER NOT NULL\n" +
                    "    )\n");
        }
    };
}
