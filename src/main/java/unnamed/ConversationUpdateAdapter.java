/*
 * Binds one kind of partial conversation update to a Room UPDATE statement on conversation_table.
 * The type chosen at construction picks both the SQL built by createQuery and the entity class
 * that bind expects, so the two switches must stay in step. bind fills the placeholders in the
 * order they appear in the query. Typed values pass through the DAO's converters and are bound as
 * NULL when a converter returns null.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarotro.conversations.app.db.daos.ConversationDao_Impl;
import com.brarotro.conversations.app.db.entities.ConversationChannelUpdate;
import com.brarotro.conversations.app.db.entities.ConversationMessagePreviewUpdate;
import com.brarotro.conversations.app.db.entities.ConversationStatusUpdate;
import com.brarotro.conversations.app.db.entities.ConversationStatusUpdateWithTimestamp;
import com.brarotro.conversations.app.db.entities.ConversationTimestampUpdate;
import com.brarotro.conversations.app.db.entities.LastCustomerMessageTimestampUpdate;
import com.brarotro.conversations.app.db.entities.LastHumanMessageTimestampUpdate;

public final class ConversationUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 is the last human message time, 1 the last customer message time, 2 updatedAt, 3 status, 4
     * updatedAt and status, 5 the message preview, and any other value the channel.
     */
    public final int type;
    /**
     * Source of the type converters used in bind.
     */
    public final ConversationDao_Impl dao;

    public ConversationUpdateAdapter(ConversationDao_Impl dao, RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.type = i;
        this.dao = dao;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object t) {
        switch (this.type) {
            case 0:
                LastHumanMessageTimestampUpdate entity = (LastHumanMessageTimestampUpdate) t;
                // Index 1 is the SET id placeholder and index 3 the WHERE id placeholder, so the
                // row keeps its id and is matched by the same value.
                statement.bindString(1, entity.getId());
                // The converter turns the timestamp into a String. A null result is bound as SQL
                // NULL rather than passed to bindString.
                String asString = ConversationDao_Impl.accessOffsetDateTimeConverter(this.dao).toString(entity.getLastHumanMessageCreatedAt());
                if (asString == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, asString);
                }
                statement.bindString(3, entity.getId());
                return;
            case 1:
                LastCustomerMessageTimestampUpdate entity2 = (LastCustomerMessageTimestampUpdate) t;
                statement.bindString(1, entity2.getId());
                String asString2 = ConversationDao_Impl.accessOffsetDateTimeConverter(this.dao).toString(entity2.getLastCustomerMessageCreatedAt());
                if (asString2 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, asString2);
                }
                statement.bindString(3, entity2.getId());
                return;
            case 2:
                ConversationTimestampUpdate entity3 = (ConversationTimestampUpdate) t;
                statement.bindString(1, entity3.getId());
                String asString3 = ConversationDao_Impl.accessOffsetDateTimeConverter(this.dao).toString(entity3.getUpdatedAt());
                if (asString3 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, asString3);
                }
                statement.bindString(3, entity3.getId());
                return;
            case 3:
                ConversationStatusUpdate entity4 = (ConversationStatusUpdate) t;
                statement.bindString(1, entity4.getId());
                // Status uses a different converter from the timestamps but follows the same null
                // rule.
                String asString4 = ConversationDao_Impl.accessConversationStatusConverter(this.dao).toString(entity4.getStatus());
                if (asString4 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, asString4);
                }
                statement.bindString(3, entity4.getId());
                return;
            case 4:
                // Example: for type 4 the query has four placeholders, so updatedAt goes to 2,
                // status to 3 and the WHERE id to 4.
                ConversationStatusUpdateWithTimestamp entity5 = (ConversationStatusUpdateWithTimestamp) t;
                statement.bindString(1, entity5.getId());
                String asString5 = ConversationDao_Impl.accessOffsetDateTimeConverter(this.dao).toString(entity5.getUpdatedAt());
                if (asString5 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, asString5);
                }
                String asString6 = ConversationDao_Impl.accessConversationStatusConverter(this.dao).toString(entity5.getStatus());
                if (asString6 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, asString6);
                }
                statement.bindString(4, entity5.getId());
                return;
            case 5:
                ConversationMessagePreviewUpdate entity6 = (ConversationMessagePreviewUpdate) t;
                statement.bindString(1, entity6.getId());
                String asString7 = ConversationDao_Impl.accessMessagePreviewTypeConverter(this.dao).toString(entity6.getPreviewType());
                if (asString7 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, asString7);
                }
                // previewContent is bound directly as a String with no converter, and null becomes
                // NULL.
                if (entity6.getPreviewContent() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity6.getPreviewContent());
                }
                statement.bindString(4, entity6.getId());
                return;
            // Any type other than 0 to 5 falls here and must be given a ConversationChannelUpdate.
            default:
                ConversationChannelUpdate entity7 = (ConversationChannelUpdate) t;
                statement.bindString(1, entity7.getId());
                // Channel has its own converter, with the same null handling.
                String asString8 = ConversationDao_Impl.accessConversationChannelConverter(this.dao).toString(entity7.getChannel());
                if (asString8 == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, asString8);
                }
                statement.bindString(3, entity7.getId());
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "UPDATE OR REPLACE `conversation_table` SET `id` = ?,`lastHumanMessageCreatedAt` = ? WHERE `id` = ?";
            case 1:
                return "UPDATE OR REPLACE `conversation_table` SET `id` = ?,`lastCustomerMessageCreatedAt` = ? WHERE `id` = ?";
            case 2:
                return "UPDATE OR REPLACE `conversation_table` SET `id` = ?,`updatedAt` = ? WHERE `id` = ?";
            case 3:
                return "UPDATE OR REPLACE `conversation_table` SET `id` = ?,`status` = ? WHERE `id` = ?";
            case 4:
                // One of two queries with two value columns besides id. It pairs with case 4 of
                // bind.
                return "UPDATE OR REPLACE `conversation_table` SET `id` = ?,`updatedAt` = ?,`status` = ? WHERE `id` = ?";
            case 5:
                // Also has two value columns, previewType and previewContent, followed by the
                // WHERE id.
                return "UPDATE OR REPLACE `conversation_table` SET `id` = ?,`previewType` = ?,`previewContent` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR REPLACE `conversation_table` SET `id` = ?,`channel` = ? WHERE `id` = ?";
        }
    }
}
