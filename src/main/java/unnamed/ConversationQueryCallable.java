/*
 * Runs a prepared Room query against the conversation DAO's database and either maps the first
 * result row to a ConversationTable or reads a single integer. kind chooses the branch. Both
 * branches open a cursor with DBUtil.query, read at most the first row, then close the cursor and
 * release the query in a finally block. Text columns for timestamps, channel, status and preview
 * type pass through the DAO's type converters, which are reached through static accessors on
 * ConversationDao_Impl.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.brarotro.conversations.app.db.daos.ConversationDao_Impl;
import com.brarotro.conversations.app.db.entities.ConversationTable;
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel;
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus;
import com.brarotro.conversations.sdk.models.conversations.MessagePreviewType;

import java.time.OffsetDateTime;

import java.util.concurrent.Callable;

public final class ConversationQueryCallable implements Callable {
  // 0 loads a single conversation, any other value reads a single integer (count)
  public final int kind; public final ConversationDao_Impl dao;

  /**
   * Released in a finally block by call, whichever branch runs, so each instance runs its query
   * once.
   */
  public final RoomSQLiteQuery sqliteQuery;

  public ConversationQueryCallable(ConversationDao_Impl conversationDao_Impl, RoomSQLiteQuery roomSQLiteQuery, int i) {
    this.kind = i;
    this.dao = conversationDao_Impl;
    this.sqliteQuery = roomSQLiteQuery;
  }

  @Override // java.util.concurrent.Callable
  public final Object call() {
    switch (kind) {
      case 0:
        ConversationDao_Impl conversationDao_Impl = this.dao;
        RoomSQLiteQuery roomSQLiteQuery = this.sqliteQuery;
        // The database comes from the DAO through a static accessor, because this callable is a
        // separate class.
        Cursor query = DBUtil.query(ConversationDao_Impl.accessDb(conversationDao_Impl), roomSQLiteQuery, false, null);
        try {
            // Each lookup throws if the named column is absent from the result, so a query that
            // selects fewer columns fails here, before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "unreadCount");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "channel");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "status");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "customerName");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "topic");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "previewType");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "previewContent");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "agentId");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "hasFailedMessage");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "assignedAt");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "lastHumanMessageCreatedAt");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "lastCustomerMessageCreatedAt");
            // Stays null when the result has no rows, so call returns null for a missing
            // conversation.
            ConversationTable conversationTable = null;
            // Reused as the raw value of the last timestamp column; it stays null unless that
            // column holds a value.
            String string = null;
            // Only the first row is mapped; any further rows are ignored.
            if (query.moveToFirst()) {
                // The id is read without a null check, unlike every other column.
                String string2 = query.getString(columnIndexOrThrow);
                // A SQL NULL becomes a Java null before conversion, so each converter's fromString
                // must accept null.
                String string3 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                OffsetDateTime offsetDateTime = ConversationDao_Impl.accessOffsetDateTimeConverter(conversationDao_Impl).fromString(string3);
                Integer valueOf = query.isNull(columnIndexOrThrow3) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow3));
                String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                ConversationChannel fromString = ConversationDao_Impl.accessConversationChannelConverter(conversationDao_Impl).fromString(string4);
                String string5 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                ConversationStatus fromString2 = ConversationDao_Impl.accessConversationStatusConverter(conversationDao_Impl).fromString(string5);
                String string6 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                String string7 = query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7);
                String string8 = query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8);
                MessagePreviewType fromString3 = ConversationDao_Impl.accessMessagePreviewTypeConverter(conversationDao_Impl).fromString(string8);
                String string9 = query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9);
                String string10 = query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10);
                Integer valueOf2 = query.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(query.getInt(columnIndexOrThrow11));
                // The flag is stored as an integer: 1 or any other nonzero value gives true, 0
                // gives false, and NULL gives null.
                Boolean valueOf3 = valueOf2 == null ? null : Boolean.valueOf(valueOf2.intValue() != 0);
                String string11 = query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12);
                OffsetDateTime fromString4 = ConversationDao_Impl.accessOffsetDateTimeConverter(conversationDao_Impl).fromString(string11);
                String string12 = query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13);
                OffsetDateTime fromString5 = ConversationDao_Impl.accessOffsetDateTimeConverter(conversationDao_Impl).fromString(string12);
                if (!query.isNull(columnIndexOrThrow14)) {
                    string = query.getString(columnIndexOrThrow14);
                }
                // The arguments follow the column order read above, and the last timestamp is
                // converted inline from string.
                conversationTable = new ConversationTable(string2, offsetDateTime, valueOf, fromString, fromString2, string6, string7, fromString3, string9, string10, valueOf3, fromString4, fromString5, ConversationDao_Impl.accessOffsetDateTimeConverter(conversationDao_Impl).fromString(string));
            }
            return conversationTable;
        } finally {
            query.close();
            roomSQLiteQuery.release();
        }
      // Any kind other than 0 treats the result as a single number in the first column.
      default:
        RoomDatabase database = ConversationDao_Impl.accessDb(this.dao);
        RoomSQLiteQuery countQuery = this.sqliteQuery;
        Cursor countCursor = DBUtil.query(database, countQuery, false, null);
        try {
            // An empty result gives 0 instead of null; for example, a count query that matches
            // nothing still returns Integer 0.
            return countCursor.moveToFirst() ? Integer.valueOf(countCursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            countCursor.close();
            countQuery.release();
        }
    }
  }
}
