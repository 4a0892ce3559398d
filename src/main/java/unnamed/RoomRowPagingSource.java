/*
 * Turns a page of query rows into entity objects for a Room paging source: kind 0 maps
 * conversation columns to ConversationTable, any other kind maps tag columns to TagTable. Text
 * columns holding dates, channel, status and preview type are parsed by converters reached through
 * the object in dao, which must be the DAO type matching kind or the cast throws
 * ClassCastException. Each call reads the rest of the cursor and returns one entity per row, in
 * cursor order.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import com.brarotro.conversations.app.db.daos.ConversationDao_Impl;
import com.brarotro.conversations.app.db.daos.TagDao_Impl;
import com.brarotro.conversations.app.db.entities.ConversationTable;
import com.brarotro.conversations.app.db.entities.TagTable;
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel;
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus;
import com.brarotro.conversations.sdk.models.conversations.MessagePreviewType;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;

public final class RoomRowPagingSource extends LimitOffsetPagingSource {

    public final Object dao;
    public final int kind;

    /**
     * Query, database and table names go to LimitOffsetPagingSource; obj and i pick the DAO and
     * the row shape.
     */
    public RoomRowPagingSource(Object obj, RoomSQLiteQuery roomSQLiteQuery, RoomDatabase roomDatabase, String[] strArr, int i) {
        super(roomSQLiteQuery, roomDatabase, strArr);
        this.kind = i;
        this.dao = obj;
    }

    @Override
    public final List convertRows(Cursor cursor) {
        // Values other than 0 all take the tag branch.
        switch (this.kind) {
            case 0: {
                // Column positions are looked up by name once, before the loop; a missing column
                // throws instead of reading the wrong field.
                int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
                int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "channel");
                int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "customerName");
                int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "topic");
                int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "previewType");
                int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "previewContent");
                int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "agentId");
                int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "hasFailedMessage");
                int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "assignedAt");
                int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "lastHumanMessageCreatedAt");
                int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "lastCustomerMessageCreatedAt");
                // Sized to the cursor's row count, so adding rows does not resize the list.
                ArrayList arrayList = new ArrayList(cursor.getCount());
                // moveToNext returns false past the last row, ending the loop; an empty cursor
                // gives an empty list.
                while (cursor.moveToNext()) {
                    // id is read without a NULL check, unlike the columns after it.
                    String string = cursor.getString(columnIndexOrThrow);
                    // Each nullable column is tested with isNull first, so SQL NULL reaches the
                    // converter or constructor as Java null.
                    String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                    // The same OffsetDateTime converter parses updatedAt, assignedAt and both
                    // last-message times.
                    OffsetDateTime fromString = ConversationDao_Impl.accessOffsetDateTimeConverter((ConversationDao_Impl) this.dao).fromString(string2);
                    // Kept as Integer so a NULL unread count stays distinct from 0.
                    Integer valueOf = cursor.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow3));
                    String string3 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                    ConversationChannel fromString2 = ConversationDao_Impl.accessConversationChannelConverter((ConversationDao_Impl) this.dao).fromString(string3);
                    String string4 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                    ConversationStatus fromString3 = ConversationDao_Impl.accessConversationStatusConverter((ConversationDao_Impl) this.dao).fromString(string4);
                    String string5 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                    String string6 = cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7);
                    String string7 = cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8);
                    MessagePreviewType fromString4 = ConversationDao_Impl.accessMessagePreviewTypeConverter((ConversationDao_Impl) this.dao).fromString(string7);
                    String string8 = cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9);
                    String string9 = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
                    Integer valueOf2 = cursor.isNull(columnIndexOrThrow11) ? null : cursor.getInt(columnIndexOrThrow11);
                    // hasFailedMessage is stored as an integer: 0 becomes false, 1 or any other
                    // non-zero value true, and NULL stays null.
                    Boolean valueOf3 = valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                    String string10 = cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12);
                    OffsetDateTime fromString5 = ConversationDao_Impl.accessOffsetDateTimeConverter((ConversationDao_Impl) this.dao).fromString(string10);
                    String string11 = cursor.isNull(columnIndexOrThrow13) ? null : cursor.getString(columnIndexOrThrow13);
                    OffsetDateTime fromString6 = ConversationDao_Impl.accessOffsetDateTimeConverter((ConversationDao_Impl) this.dao).fromString(string11);
                    String string12 = cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14);
                    // Arguments follow ConversationTable's constructor order; the last one parses
                    // lastCustomerMessageCreatedAt inline.
                    arrayList.add(new ConversationTable(string, fromString, valueOf, fromString2, fromString3, string5, string6, fromString4, string8, string9, valueOf3, fromString5, fromString6, ConversationDao_Impl.accessOffsetDateTimeConverter((ConversationDao_Impl) this.dao).fromString(string12)));
                }
                return arrayList;
            }
            default: {
                // Tag rows use only name, createdAt and updatedAt, looked up once like the
                // conversation columns.
                int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
                ArrayList arrayList2 = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // name, like id, is read without a NULL check.
                    String string13 = cursor.getString(columnIndexOrThrow15);
                    String string14 = cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16);
                    // Both timestamps go through the same converter as text, with NULL passed on
                    // as null.
                    OffsetDateTime fromString7 = TagDao_Impl.getOffsetDateTimeConverter((TagDao_Impl) this.dao).fromString(string14);
                    String string15 = cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17);
                    arrayList2.add(new TagTable(string13, fromString7, TagDao_Impl.getOffsetDateTimeConverter((TagDao_Impl) this.dao).fromString(string15)));
                }
                return arrayList2;
            }
        }
    }
}
