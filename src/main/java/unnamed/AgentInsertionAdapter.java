package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarotro.conversations.app.db.daos.ConversationDao_Impl;
import com.brarotro.conversations.app.db.daos.QueueDao_Impl;
import com.brarotro.conversations.app.db.daos.TagDao_Impl;
import com.brarotro.conversations.app.db.entities.ConversationTable;
import com.brarotro.conversations.app.db.entities.QueueTable;
import com.brarotro.conversations.app.db.entities.TagTable;

/**
 * Room insertion adapter for the tables whose rows go through the owning DAO's type converters:
 * 1 conversations, 2 queues, 3 tags. The DAO is kept so bind() can reach its converters; the
 * entity cast throws ClassCastException if the row does not belong to this kind.
 */
public final class AgentInsertionAdapter extends EntityInsertionAdapter {
    /**
     * Typed as Object because, depending on kind, it holds a ConversationDao_Impl, a QueueDao_Impl
     * or a TagDao_Impl.
     */
    public final Object dao;

    /**
     * Any value other than 1 or 2 is treated as tags, in both createQuery and bind.
     */
    public final int kind;

    public AgentInsertionAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 1:
                // INSERT OR REPLACE overwrites a row that clashes on a key instead of failing.
                return "INSERT OR REPLACE INTO `conversation_table` (`id`,`updatedAt`,`unreadCount`,`channel`,`status`,`customerName`,`topic`,`previewType`,`previewContent`,`agentId`,`hasFailedMessage`,`assignedAt`,`lastHumanMessageCreatedAt`,`lastCustomerMessageCreatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                return "INSERT OR REPLACE INTO `queue_table` (`id`,`name`,`stickyAgentTimeoutDays`,`isAutoAssignmentEnabled`,`isStickyAutoAssignmentEnabled`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `tags_table` (`name`,`createdAt`,`updatedAt`) VALUES (?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        switch (this.kind) {
            case 1: {
                ConversationDao_Impl conversationDao = (ConversationDao_Impl) this.dao;
                ConversationTable row = (ConversationTable) object;
                // Bound with bindString directly, unlike the text columns that go through
                // bindText, so the id is expected to be non-null.
                statement.bindString(1, row.getId());
                // The converter turns the date into text, and a null result is stored as NULL.
                bindText(statement, 2, ConversationDao_Impl.accessOffsetDateTimeConverter(conversationDao).toString(row.getUpdatedAt()));
                if (row.getUnreadCount() == null) {
                    statement.bindNull(3);
                } else {
                    // The boxed count is unwrapped to int and widened to long for binding; a null
                    // count stays NULL.
                    statement.bindLong(3, row.getUnreadCount().intValue());
                }
                // Channel, status and preview type each go through their own converter to become
                // text.
                bindText(statement, 4, ConversationDao_Impl.accessConversationChannelConverter(conversationDao).toString(row.getChannel()));
                bindText(statement, 5, ConversationDao_Impl.accessConversationStatusConverter(conversationDao).toString(row.getStatus()));
                bindText(statement, 6, row.getCustomerName());
                bindText(statement, 7, row.getTopic());
                bindText(statement, 8, ConversationDao_Impl.accessMessagePreviewTypeConverter(conversationDao).toString(row.getPreviewType()));
                bindText(statement, 9, row.getPreviewContent());
                bindText(statement, 10, row.getAgentId());
                bindFlag(statement, 11, row.getHasFailedMessage());
                bindText(statement, 12, ConversationDao_Impl.accessOffsetDateTimeConverter(conversationDao).toString(row.getAssignedAt()));
                bindText(statement, 13, ConversationDao_Impl.accessOffsetDateTimeConverter(conversationDao).toString(row.getLastHumanMessageCreatedAt()));
                bindText(statement, 14, ConversationDao_Impl.accessOffsetDateTimeConverter(conversationDao).toString(row.getLastCustomerMessageCreatedAt()));
                // Returns so that execution does not fall through into the queue case.
                return;
            }
            case 2: {
                QueueDao_Impl queueDao = (QueueDao_Impl) this.dao;
                QueueTable row = (QueueTable) object;
                statement.bindString(1, row.getId());
                bindText(statement, 2, row.getName());
                if (row.getStickyAgentTimeoutDays() == null) {
                    statement.bindNull(3);
                } else {
                    // Stored as a long; a null timeout becomes NULL rather than 0.
                    statement.bindLong(3, row.getStickyAgentTimeoutDays().longValue());
                }
                bindFlag(statement, 4, row.isAutoAssignmentEnabled());
                bindFlag(statement, 5, row.isStickyAutoAssignmentEnabled());
                // The queue and tag DAOs expose their converter through
                // getOffsetDateTimeConverter, while the conversation DAO uses
                // accessOffsetDateTimeConverter.
                bindText(statement, 6, QueueDao_Impl.getOffsetDateTimeConverter(queueDao).toString(row.getCreatedAt()));
                bindText(statement, 7, QueueDao_Impl.getOffsetDateTimeConverter(queueDao).toString(row.getUpdatedAt()));
                return;
            }
            default: {
                TagDao_Impl tagDao = (TagDao_Impl) this.dao;
                TagTable row = (TagTable) object;
                // Tags have no id column, so name fills placeholder 1.
                statement.bindString(1, row.getName());
                bindText(statement, 2, TagDao_Impl.getOffsetDateTimeConverter(tagDao).toString(row.getCreatedAt()));
                bindText(statement, 3, TagDao_Impl.getOffsetDateTimeConverter(tagDao).toString(row.getUpdatedAt()));
            }
        }
    }

    /**
     * Null-safe text binding shared by all three kinds.
     */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    // Room stores a Boolean as 1 or 0, and null as NULL.
    private static void bindFlag(SupportSQLiteStatement statement, int index, Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.booleanValue() ? 1L : 0L);
        }
    }
}
