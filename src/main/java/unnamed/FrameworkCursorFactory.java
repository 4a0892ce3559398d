/*
 * Cursor factory for the framework SQLite database whose int type says how the stored target is
 * read: 0 treats it as a SupportSQLiteQuery and any other value as a Function4. Either is
 * forwarded, with the database, driver, edit table and query, to a static FrameworkSQLiteDatabase
 * method.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.jvm.functions.Function4;

public final class FrameworkCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int type;
    public final Object target;

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String editTable, SQLiteQuery sQLiteQuery) {
        // A target of the wrong class for its type fails with ClassCastException only when a
        // cursor is created.
        switch (this.type) {
            case 0: {
                return FrameworkSQLiteDatabase.a((SupportSQLiteQuery) this.target, sQLiteDatabase, sQLiteCursorDriver, editTable, sQLiteQuery);
            }
            default: {
                return FrameworkSQLiteDatabase.b((Function4) this.target, sQLiteDatabase, sQLiteCursorDriver, editTable, sQLiteQuery);
            }
        }
    }

    public FrameworkCursorFactory(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
