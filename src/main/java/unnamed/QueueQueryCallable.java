/*
 * Callable that runs one Room query against the queue DAO's database and maps every row into a
 * QueueTable list. Column indexes are looked up once by name, each row is read with SQL NULL
 * turned into Java null, integers become booleans, and date text goes through the DAO's
 * OffsetDateTime converter. The cursor is closed and the query released in a finally block,
 * whether mapping completes or throws. Kind 0 and every other kind run the same steps.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brarotro.conversations.app.db.daos.QueueDao_Impl;
import com.brarotro.conversations.app.db.entities.QueueTable;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueueQueryCallable
implements Callable {
    public final int kind;
    public final QueueDao_Impl dao;
    public final RoomSQLiteQuery query;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                QueueDao_Impl dao = this.dao;
                RoomDatabase database = QueueDao_Impl.getDb(dao);
                RoomSQLiteQuery query = this.query;
                // Passing false and null means the cursor is not copied and no cancellation signal
                // is attached.
                Cursor cursor = DBUtil.query(database, query, false, null);
                // Declared outside the try so it can be returned after the finally block has
                // closed the cursor.
                ArrayList list;
                try {
                    // Each lookup throws if the result set lacks that column, so a query selecting
                    // fewer columns fails here, before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int timeoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stickyAgentTimeoutDays");
                    int autoAssignmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAutoAssignmentEnabled");
                    int stickyAutoAssignmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isStickyAutoAssignmentEnabled");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    // The row count is only the initial capacity; an empty result gives an empty
                    // list, never null.
                    list = new ArrayList<QueueTable>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id is read without a null check, unlike every other column.
                        String id = cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        // A NULL timeout stays null rather than becoming 0.
                        Long timeoutDays = cursor.isNull(timeoutIndex) ? null : Long.valueOf(cursor.getLong(timeoutIndex));
                        Integer autoAssignmentValue = cursor.isNull(autoAssignmentIndex) ? null : Integer.valueOf(cursor.getInt(autoAssignmentIndex));
                        // Stored integers map to booleans: 0 gives false, 1 or any other nonzero
                        // value gives true, and NULL stays null. For example, a row with
                        // isAutoAssignmentEnabled 1 and isStickyAutoAssignmentEnabled NULL yields
                        // TRUE and null.
                        Boolean autoAssignment = autoAssignmentValue == null ? null : Boolean.valueOf(autoAssignmentValue.intValue() != 0);
                        Integer stickyValue = cursor.isNull(stickyAutoAssignmentIndex) ? null : Integer.valueOf(cursor.getInt(stickyAutoAssignmentIndex));
                        Boolean stickyAutoAssignment = stickyValue == null ? null : Boolean.valueOf(stickyValue.intValue() != 0);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        // The text, null included, is handed to the converter, which is fetched
                        // from the DAO again for each value.
                        OffsetDateTime createdAt = QueueDao_Impl.getOffsetDateTimeConverter(dao).fromString(createdAtText);
                        String updatedAtText = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                        OffsetDateTime updatedAt = QueueDao_Impl.getOffsetDateTimeConverter(dao).fromString(updatedAtText);
                        list.add(new QueueTable(id, name, timeoutDays, autoAssignment, stickyAutoAssignment, createdAt, updatedAt));
                    }
                } finally {
                    cursor.close();
                    // release hands the query back to Room's shared pool, so one instance supports
                    // a single call.
                    query.release();
                }
                // Reached only when the loop finishes; an exception thrown while mapping
                // propagates after the finally block, and no partial list escapes.
                return list;
            }
            // Same column lookups and row mapping as kind 0.
            default: {
                QueueDao_Impl dao = this.dao;
                RoomDatabase database = QueueDao_Impl.getDb(dao);
                RoomSQLiteQuery query = this.query;
                Cursor cursor = DBUtil.query(database, query, false, null);
                ArrayList list;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int timeoutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stickyAgentTimeoutDays");
                    int autoAssignmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAutoAssignmentEnabled");
                    int stickyAutoAssignmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isStickyAutoAssignmentEnabled");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                    list = new ArrayList<QueueTable>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        Long timeoutDays = cursor.isNull(timeoutIndex) ? null : Long.valueOf(cursor.getLong(timeoutIndex));
                        Integer autoAssignmentValue = cursor.isNull(autoAssignmentIndex) ? null : Integer.valueOf(cursor.getInt(autoAssignmentIndex));
                        Boolean autoAssignment = autoAssignmentValue == null ? null : Boolean.valueOf(autoAssignmentValue.intValue() != 0);
                        Integer stickyValue = cursor.isNull(stickyAutoAssignmentIndex) ? null : Integer.valueOf(cursor.getInt(stickyAutoAssignmentIndex));
                        Boolean stickyAutoAssignment = stickyValue == null ? null : Boolean.valueOf(stickyValue.intValue() != 0);
                        String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
                        OffsetDateTime createdAt = QueueDao_Impl.getOffsetDateTimeConverter(dao).fromString(createdAtText);
                        String updatedAtText = cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex);
                        OffsetDateTime updatedAt = QueueDao_Impl.getOffsetDateTimeConverter(dao).fromString(updatedAtText);
                        list.add(new QueueTable(id, name, timeoutDays, autoAssignment, stickyAutoAssignment, createdAt, updatedAt));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                return list;
            }
        }
    }

    public QueueQueryCallable(QueueDao_Impl queueDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int n) {
        this.kind = n;
        this.dao = queueDao_Impl;
        this.query = roomSQLiteQuery;
    }
}
