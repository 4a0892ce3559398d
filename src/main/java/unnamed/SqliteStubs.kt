/*
 * Executing SQL through execSql throws UnsupportedOperationException on every call, and
 * inTransaction reports false for any database.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

object SqliteStubs {
    @JvmStatic
    fun execSql(
        database: SupportSQLiteDatabase,
        sql: String,
        bindArgs: Array<Any?>?,
    ): Unit = throw UnsupportedOperationException()
    @JvmStatic
    fun inTransaction(database: SupportSQLiteDatabase): Boolean = false
}
