/*
 * Performs three single-column updates of conversation_table for Room with one class. createQuery
 * picks the UPDATE statement by type, and bind fills its three placeholders from the matching
 * update entity. Both switches must agree on type, because bind casts the entity by it and a
 * mismatch throws ClassCastException. With UPDATE OR REPLACE, a conflicting constraint replaces
 * the clashing row instead of failing the update.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarotro.conversations.app.db.entities.ConversationCustomerNameUpdate;
import com.brarotro.conversations.app.db.entities.ConversationMessageDeliveryUpdate;
import com.brarotro.conversations.app.db.entities.ConversationUnreadMessagesCountUpdate;

/**
 * Partial updates of one conversation row whose columns need no type converter: 0 the unread
 * count, 1 the customer name, 2 (or any other type) the failed-message flag. As in
 * ConversationUpdateAdapter, the id is bound twice: once to rewrite it unchanged and once to match
 * the row.
 */
public final class ConversationColumnUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final int type;

    /**
     * type is fixed for each instance, so each kind of update needs its own adapter.
     */
    public ConversationColumnUpdateAdapter(RoomDatabase roomDatabase, int type) {
        super(roomDatabase);
        this.type = type;
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object t) {
        // The placeholders are 1 the id written back, 2 the new column value and 3 the id in the
        // WHERE clause, in the order createQuery's statements use.
        switch (this.type) {
            case 0: {
                ConversationUnreadMessagesCountUpdate entity = (ConversationUnreadMessagesCountUpdate) t;
                statement.bindString(1, entity.getId());
                // A null unread count is stored as NULL rather than zero.
                if (entity.getUnreadCount() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, entity.getUnreadCount().intValue());
                }
                statement.bindString(3, entity.getId());
                return;
            }
            case 1: {
                ConversationCustomerNameUpdate entity = (ConversationCustomerNameUpdate) t;
                statement.bindString(1, entity.getId());
                // A null customer name clears the column to NULL.
                if (entity.getCustomerName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCustomerName());
                }
                statement.bindString(3, entity.getId());
                return;
            }
            default: {
                ConversationMessageDeliveryUpdate entity = (ConversationMessageDeliveryUpdate) t;
                statement.bindString(1, entity.getId());
                // Room stores a Boolean as 1 or 0.
                statement.bindLong(2, entity.getHasFailedMessage() ? 1L : 0L);
                statement.bindString(3, entity.getId());
            }
        }
    }

    @Override
    public final String createQuery() {
        // The WHERE clause on id limits each update to one row, and an id that matches no row
        // changes nothing. The column names must match the entity's columns.
        switch (this.type) {
            case 0:
                return "UPDATE OR REPLACE `conversation_table` SET `id` = ?,`unreadCount` = ? WHERE `id` = ?";
            case 1:
                return "UPDATE OR REPLACE `conversation_table` SET `id` = ?,`customerName` = ? WHERE `id` = ?";
            default:
                return "UPDATE OR REPLACE `conversation_table` SET `id` = ?,`hasFailedMessage` = ? WHERE `id` = ?";
        }
    }
}
