/*
 * Room database with three entity tables (channels, activities and activity records) that exposes
 * one DAO each. It is only reached through getInstance, which builds it once on the application
 * context and shares it afterwards. With version 1 and no migrations added to the builder, any
 * entity change needs schema handling.
 */
package com.caltalio.lib.traclytics.activities.newScreens.accountingnew.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.model.PeopleActivity
import app.model.PeopleActivityRecord
import app.model.PeopleChannel
import app.peopleactivity.ActivityDao
import app.peopleactivity.PeopleDao
import app.peopleactivity.ReminderDao

@Database(
    entities = [PeopleChannel::class, PeopleActivity::class, PeopleActivityRecord::class],
    version = 1,
    exportSchema = false
)
abstract class AccountingDatabase : RoomDatabase() {

    abstract fun activityDao(): ActivityDao
    abstract fun reminderDao(): ReminderDao
    abstract fun peopleDao(): PeopleDao

    companion object {
        /**
         * Volatile makes a finished instance written by one thread visible to the unlocked read in
         * getInstance.
         */
        @Volatile
        private var INSTANCE: AccountingDatabase? = null

        /**
         * Thread-safe singleton - only one database instance lives at a time.
         */
        fun getInstance(context: Context): AccountingDatabase {
            return INSTANCE ?: synchronized(AccountingDatabase::class.java) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases.
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AccountingDatabase::class.java,
                    "accounting_database"
                ).build().also { INSTANCE = it }
            }
        }
    }
}
