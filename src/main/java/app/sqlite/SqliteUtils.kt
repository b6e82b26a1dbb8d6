/*
 * Database helpers: isReadOnly reports false for every database, and execSqlUnsupported throws
 * UnsupportedOperationException on every call.
 */
package app.sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

object SqliteUtils {
    fun isReadOnly(sqLiteDb: SupportSQLiteDatabase): Boolean {
        return false
    }

    fun execSqlUnsupported(db: SupportSQLiteDatabase, sql: String, params: Array<Any?>) {
        throw UnsupportedOperationException()
    }
}
