/*
 * A Room LimitOffsetPagingSource that turns each page's Cursor into entity objects, with the row
 * mapping chosen by queryType at construction. Types 0 and 1 read id and title into FormTable
 * rows. Type 2 and every other value read queueId, queueName, active and autoAssignmentEnabled
 * into TransferQueueTable rows. The paging base class runs the query with its limit and offset and
 * passes the cursor to convertRows.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import com.brarotro.conversations.app.db.entities.FormTable;
import com.brarotro.conversations.app.db.entities.TransferQueueTable;

import java.util.ArrayList;
import java.util.List;

public final class TransferQueuePagingSource extends LimitOffsetPagingSource {
    public final int queryType;

    /**
     * queryType must match the columns the query returns; if a column the mode reads is missing,
     * convertRows throws.
     */
    public TransferQueuePagingSource(RoomSQLiteQuery roomSQLiteQuery, RoomDatabase roomDatabase, String[] strArr, int i) {
        super(roomSQLiteQuery, roomDatabase, strArr);
        this.queryType = i;
    }

    @Override
    public final List convertRows(Cursor cursor) {
        Boolean valueOf;
        Boolean valueOf2;
        switch (this.queryType) {
            case 0: {
                // Column indexes are looked up by name once per page, and getColumnIndexOrThrow
                // throws IllegalArgumentException when the result lacks that column.
                int formIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int formTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                // The list is sized to the cursor's row count, so a page fills without the list
                // having to grow.
                ArrayList formList = new ArrayList(cursor.getCount());
                // moveToNext starts before the first row and returns false past the last, so an
                // empty page yields an empty list.
                while (cursor.moveToNext()) {
                    // id is read without a null check, while a SQL NULL title becomes null.
                    formList.add(new FormTable(cursor.getString(formIdIndex), cursor.isNull(formTitleIndex) ? null : cursor.getString(formTitleIndex)));
                }
                return formList;
            }
            // Type 1 uses the same mapping as type 0.
            case 1: {
                int formIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int formTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                ArrayList formList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    formList.add(new FormTable(cursor.getString(formIdIndex), cursor.isNull(formTitleIndex) ? null : cursor.getString(formTitleIndex)));
                }
                return formList;
            }
            case 2:
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "queueId");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "queueName");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "autoAssignmentEnabled");
                ArrayList arrayList = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // queueId is read directly; the other three columns may be NULL.
                    String string = cursor.getString(columnIndexOrThrow);
                    String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                    // active is read as an int and mapped to a nullable Boolean: NULL stays null,
                    // 0 becomes false, and any other value, such as 1 or 5, becomes true.
                    Integer valueOf3 = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                    if (valueOf3 == null) {
                        valueOf2 = null;
                    } else {
                        valueOf2 = Boolean.valueOf(valueOf3.intValue() != 0);
                    }
                    // autoAssignmentEnabled uses the same NULL, zero, non-zero mapping, written
                    // inline.
                    Integer valueOf4 = cursor.isNull(columnIndexOrThrow4) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow4));
                    arrayList.add(new TransferQueueTable(string, string2, valueOf2, valueOf4 != null ? Boolean.valueOf(valueOf4.intValue() != 0) : null));
                }
                return arrayList;
            default:
                // Same queue mapping as type 2, used for every queryType other than 0, 1 and 2,
                // including negative values.
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "queueId");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "queueName");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "active");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "autoAssignmentEnabled");
                ArrayList arrayList2 = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    String string3 = cursor.getString(columnIndexOrThrow5);
                    String string4 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                    Integer valueOf5 = cursor.isNull(columnIndexOrThrow7) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow7));
                    if (valueOf5 == null) {
                        valueOf = null;
                    } else {
                        valueOf = Boolean.valueOf(valueOf5.intValue() != 0);
                    }
                    Integer valueOf6 = cursor.isNull(columnIndexOrThrow8) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow8));
                    arrayList2.add(new TransferQueueTable(string3, string4, valueOf, valueOf6 != null ? Boolean.valueOf(valueOf6.intValue() != 0) : null));
                }
                return arrayList2;
        }
    }
}
