/*
 * Runs one Room database operation, chosen by opcode, against the DAO held in target, using the
 * value held in argument as input. Write cases open a transaction on the DAO's database and run an
 * insertion adapter, update adapter or prepared delete. They then mark the transaction successful
 * and end it in a finally block, so an exception ends it without the mark and SQLite rolls it
 * back. Array inserts, updates and the delete return Unit.INSTANCE, single-entity inserts return
 * the new row id as a Long, and the form query returns a FormTable or null.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarotro.conversations.app.db.daos.AgentDao_Impl;
import com.brarotro.conversations.app.db.daos.ConversationDao_Impl;
import com.brarotro.conversations.app.db.daos.FormDao_Impl;
import com.brarotro.conversations.app.db.daos.PeopleDao_Impl;
import com.brarotro.conversations.app.db.daos.QueueDao_Impl;
import com.brarotro.conversations.app.db.entities.AdditionalDataTable;
import com.brarotro.conversations.app.db.entities.AgentTable;
import com.brarotro.conversations.app.db.entities.ContactInformationTable;
import com.brarotro.conversations.app.db.entities.ConversationChannelUpdate;
import com.brarotro.conversations.app.db.entities.ConversationCustomerNameUpdate;
import com.brarotro.conversations.app.db.entities.ConversationMessageDeliveryUpdate;
import com.brarotro.conversations.app.db.entities.ConversationMessagePreviewUpdate;
import com.brarotro.conversations.app.db.entities.ConversationStatusUpdate;
import com.brarotro.conversations.app.db.entities.ConversationStatusUpdateWithTimestamp;
import com.brarotro.conversations.app.db.entities.ConversationTable;
import com.brarotro.conversations.app.db.entities.ConversationTimestampUpdate;
import com.brarotro.conversations.app.db.entities.ConversationUnreadMessagesCountUpdate;
import com.brarotro.conversations.app.db.entities.EmailContactTable;
import com.brarotro.conversations.app.db.entities.FacebookContactTable;
import com.brarotro.conversations.app.db.entities.FormTable;
import com.brarotro.conversations.app.db.entities.LastCustomerMessageTimestampUpdate;
import com.brarotro.conversations.app.db.entities.LastHumanMessageTimestampUpdate;
import com.brarotro.conversations.app.db.entities.LineContactTable;
import com.brarotro.conversations.app.db.entities.PersonTable;
import com.brarotro.conversations.app.db.entities.PhoneContactTable;
import com.brarotro.conversations.app.db.entities.PushContactTable;
import com.brarotro.conversations.app.db.entities.QueueTable;
import com.brarotro.conversations.app.db.entities.SystemDataTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TaskCallable implements Callable {
    /**
     * Picks the operation in call and thereby fixes the class target must be and the type argument
     * must be. For example, opcode 19 needs a PeopleDao_Impl and a PersonTable.
     */
    public final int opcode;

    /**
     * The DAO whose database handle, adapters and prepared statements the chosen case reaches
     * through its static accessors.
     */
    public final Object target;

    /**
     * Holds the payload, which is one of: an entity array, a single entity or partial update
     * object, a conversation id String for opcode 13, or a RoomSQLiteQuery for opcode 18.
     */
    public final Object argument;

    /**
     * Argument order differs from field order: the DAO comes first, the payload second and the
     * opcode last.
     */
    public TaskCallable(Object object, Object object2, int i) {
        this.opcode = i;
        this.target = object;
        this.argument = object2;
    }

    @Override
    public final Object call() throws Exception {
        // Opcodes 1 and 14 to 16 were Guava's thread-renaming callable and Crashlytics' own report
        // tasks, which those libraries run themselves; no DAO uses them. Opcodes 0, 2 to 13 and 17
        // to 27 are matched explicitly; any other value, including negative ones, falls
        // to the queue insert in the default branch.
        switch (this.opcode) {
            // Inserts an AgentTable array in a single transaction, so either every row is written
            // or, if the adapter throws, none are. An empty array still opens and commits an empty
            // transaction.
            case 0: {
                AgentDao_Impl agentDao_Impl = (AgentDao_Impl) this.target;
                Object entities = this.argument;
                // beginTransaction sits before the try, so that a failure to begin never reaches
                // the finally and its endTransaction on a transaction that was never opened.
                AgentDao_Impl.getDb(agentDao_Impl).beginTransaction();
                try {
                    AgentDao_Impl.getInsertionAdapterOfAgentTable(agentDao_Impl).insert((AgentTable[]) entities);
                    // The success mark comes after the insert and before the return, and it is
                    // what makes endTransaction commit. An exception from insert skips this line
                    // and the rows are rolled back.
                    AgentDao_Impl.getDb(agentDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on both return and exception, so the transaction is never left open on
                    // the calling thread.
                    AgentDao_Impl.getDb(agentDao_Impl).endTransaction();
                }
            }
            // Same transaction pattern as opcode 0, applied to a ConversationTable array through
            // the conversation DAO's insertion adapter.
            case 2: {
                ConversationDao_Impl conversationDao_Impl = (ConversationDao_Impl) this.target;
                Object entities = this.argument;
                ConversationDao_Impl.accessDb(conversationDao_Impl).beginTransaction();
                try {
                    ConversationDao_Impl.accessInsertionAdapterOfConversationTable(conversationDao_Impl).insert((ConversationTable[]) entities);
                    ConversationDao_Impl.accessDb(conversationDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDao_Impl.accessDb(conversationDao_Impl).endTransaction();
                }
            }
            // Opcodes 3 to 12 share one shape. Each casts argument to a different update object
            // and passes it to the matching update adapter's handle, inside its own transaction.
            // The handle result is discarded and Unit.INSTANCE is returned.
            case 3: {
                ConversationDao_Impl conversationDao_Impl = (ConversationDao_Impl) this.target;
                Object update = this.argument;
                ConversationDao_Impl.accessDb(conversationDao_Impl).beginTransaction();
                try {
                    ConversationDao_Impl.accessUpdateAdapterOfConversationTimestampUpdate(conversationDao_Impl).handle((ConversationTimestampUpdate) update);
                    ConversationDao_Impl.accessDb(conversationDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDao_Impl.accessDb(conversationDao_Impl).endTransaction();
                }
            }
            // Status-only update. Opcode 5 differs only in taking the update type that also
            // carries a timestamp, through a separate adapter.
            case 4: {
                ConversationDao_Impl conversationDao_Impl = (ConversationDao_Impl) this.target;
                Object update = this.argument;
                ConversationDao_Impl.accessDb(conversationDao_Impl).beginTransaction();
                try {
                    ConversationDao_Impl.accessUpdateAdapterOfConversationStatusUpdate(conversationDao_Impl).handle((ConversationStatusUpdate) update);
                    ConversationDao_Impl.accessDb(conversationDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDao_Impl.accessDb(conversationDao_Impl).endTransaction();
                }
            }
            case 5: {
                ConversationDao_Impl conversationDao_Impl = (ConversationDao_Impl) this.target;
                Object update = this.argument;
                ConversationDao_Impl.accessDb(conversationDao_Impl).beginTransaction();
                try {
                    ConversationDao_Impl.accessUpdateAdapterOfConversationStatusUpdateWithTimestamp(conversationDao_Impl).handle((ConversationStatusUpdateWithTimestamp) update);
                    ConversationDao_Impl.accessDb(conversationDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDao_Impl.accessDb(conversationDao_Impl).endTransaction();
                }
            }
            case 6: {
                ConversationDao_Impl conversationDao_Impl = (ConversationDao_Impl) this.target;
                Object update = this.argument;
                ConversationDao_Impl.accessDb(conversationDao_Impl).beginTransaction();
                try {
                    ConversationDao_Impl.accessUpdateAdapterOfConversationMessagePreviewUpdate(conversationDao_Impl).handle((ConversationMessagePreviewUpdate) update);
                    ConversationDao_Impl.accessDb(conversationDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDao_Impl.accessDb(conversationDao_Impl).endTransaction();
                }
            }
            // The argument cast sits inside the try, so a wrong argument type throws
            // ClassCastException and the finally still ends the transaction unmarked.
            case 7: {
                ConversationDao_Impl conversationDao_Impl = (ConversationDao_Impl) this.target;
                Object update = this.argument;
                ConversationDao_Impl.accessDb(conversationDao_Impl).beginTransaction();
                try {
                    ConversationDao_Impl.accessUpdateAdapterOfConversationUnreadMessagesCountUpdate(conversationDao_Impl).handle((ConversationUnreadMessagesCountUpdate) update);
                    ConversationDao_Impl.accessDb(conversationDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDao_Impl.accessDb(conversationDao_Impl).endTransaction();
                }
            }
            case 8: {
                ConversationDao_Impl conversationDao_Impl = (ConversationDao_Impl) this.target;
                Object update = this.argument;
                ConversationDao_Impl.accessDb(conversationDao_Impl).beginTransaction();
                try {
                    ConversationDao_Impl.accessUpdateAdapterOfConversationCustomerNameUpdate(conversationDao_Impl).handle((ConversationCustomerNameUpdate) update);
                    ConversationDao_Impl.accessDb(conversationDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDao_Impl.accessDb(conversationDao_Impl).endTransaction();
                }
            }
            // Channel update, then delivery state at opcode 10. Each runs in its own transaction,
            // so two calls do not commit together.
            case 9: {
                ConversationDao_Impl conversationDao_Impl = (ConversationDao_Impl) this.target;
                Object update = this.argument;
                ConversationDao_Impl.accessDb(conversationDao_Impl).beginTransaction();
                try {
                    ConversationDao_Impl.accessUpdateAdapterOfConversationChannelUpdate(conversationDao_Impl).handle((ConversationChannelUpdate) update);
                    ConversationDao_Impl.accessDb(conversationDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDao_Impl.accessDb(conversationDao_Impl).endTransaction();
                }
            }
            case 10: {
                ConversationDao_Impl conversationDao_Impl = (ConversationDao_Impl) this.target;
                Object update = this.argument;
                ConversationDao_Impl.accessDb(conversationDao_Impl).beginTransaction();
                try {
                    ConversationDao_Impl.accessUpdateAdapterOfConversationMessageDeliveryUpdate(conversationDao_Impl).handle((ConversationMessageDeliveryUpdate) update);
                    ConversationDao_Impl.accessDb(conversationDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDao_Impl.accessDb(conversationDao_Impl).endTransaction();
                }
            }
            // Opcodes 11 and 12 write the last human and last customer message timestamps through
            // separate adapters. Updating both means two calls and two independent transactions.
            case 11: {
                ConversationDao_Impl conversationDao_Impl = (ConversationDao_Impl) this.target;
                Object update = this.argument;
                ConversationDao_Impl.accessDb(conversationDao_Impl).beginTransaction();
                try {
                    ConversationDao_Impl.accessUpdateAdapterOfLastHumanMessageTimestampUpdate(conversationDao_Impl).handle((LastHumanMessageTimestampUpdate) update);
                    ConversationDao_Impl.accessDb(conversationDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDao_Impl.accessDb(conversationDao_Impl).endTransaction();
                }
            }
            case 12: {
                ConversationDao_Impl conversationDao_Impl = (ConversationDao_Impl) this.target;
                Object update = this.argument;
                ConversationDao_Impl.accessDb(conversationDao_Impl).beginTransaction();
                try {
                    ConversationDao_Impl.accessUpdateAdapterOfLastCustomerMessageTimestampUpdate(conversationDao_Impl).handle((LastCustomerMessageTimestampUpdate) update);
                    ConversationDao_Impl.accessDb(conversationDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ConversationDao_Impl.accessDb(conversationDao_Impl).endTransaction();
                }
            }
            // Deletes one conversation by id with the DAO's shared prepared statement. The
            // statement is acquired and bound, then run inside a transaction, and released in the
            // outer finally.
            case 13: {
                ConversationDao_Impl conversationDao_Impl = (ConversationDao_Impl) this.target;
                Object parameter = this.argument;
                SupportSQLiteStatement statement = ConversationDao_Impl.accessPreparedStmtOfDeleteConversation(conversationDao_Impl).acquire();
                // Binds the id to the first placeholder, since SQLite parameter indices start at
                // 1.
                statement.bindString(1, (String) parameter);
                try {
                    ConversationDao_Impl.accessDb(conversationDao_Impl).beginTransaction();
                    try {
                        // The count of deleted rows that executeUpdateDelete returns is dropped.
                        // Deleting an id that matches no row still commits and returns
                        // Unit.INSTANCE.
                        statement.executeUpdateDelete();
                        ConversationDao_Impl.accessDb(conversationDao_Impl).setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        ConversationDao_Impl.accessDb(conversationDao_Impl).endTransaction();
                    }
                } finally {
                    // Releasing in the outermost finally returns the statement to its holder even
                    // when the transaction body throws, so later deletes can reuse it.
                    ConversationDao_Impl.accessPreparedStmtOfDeleteConversation(conversationDao_Impl).release(statement);
                }
            }
            // Same transaction pattern as opcode 0, inserting a FormTable array through the form
            // DAO.
            case 17: {
                FormDao_Impl formDao_Impl = (FormDao_Impl) this.target;
                Object entities = this.argument;
                FormDao_Impl.accessDb(formDao_Impl).beginTransaction();
                try {
                    FormDao_Impl.accessInsertionAdapterOfFormTable(formDao_Impl).insert((FormTable[]) entities);
                    FormDao_Impl.accessDb(formDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FormDao_Impl.accessDb(formDao_Impl).endTransaction();
                }
            }
            // Reads at most one form from an already prepared query, with no transaction. The
            // false and null passed to DBUtil.query mean the cursor is not copied and no
            // cancellation signal is used.
            case 18: {
                FormDao_Impl formDao_Impl = (FormDao_Impl) this.target;
                RoomSQLiteQuery statement = (RoomSQLiteQuery) this.argument;
                Cursor cursor = DBUtil.query(FormDao_Impl.accessDb(formDao_Impl), statement, false, null);
                try {
                    // Columns are looked up by name, so the query must select id and title. A
                    // missing column throws IllegalArgumentException before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                    FormTable formTable = null;
                    // Only the first row is used: an empty result leaves formTable null, and any
                    // further rows are ignored. A null title maps to null while id is read as is,
                    // so a row ("f1", NULL) gives FormTable("f1", null).
                    if (cursor.moveToFirst()) {
                        formTable = new FormTable(cursor.getString(idIndex), cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex));
                    }
                    return formTable;
                } finally {
                    // The cursor is closed first and the query released second, both on every
                    // path. After release the query object goes back to Room's pool and must not
                    // be reused by the caller.
                    cursor.close();
                    statement.release();
                }
            }
            case 19: {
                // Opcodes 19 to 27 each insert one people-related entity through its own insertion
                // adapter, inside a transaction like the array inserts. They return the new row id
                // instead of Unit.
                PeopleDao_Impl peopleDao_Impl = (PeopleDao_Impl) this.target;
                Object entity = this.argument;
                PeopleDao_Impl.getDb(peopleDao_Impl).beginTransaction();
                try {
                    // The primitive row id is boxed so it can travel through call's Object return
                    // type. It is held in a local so that it is returned only after the success
                    // mark.
                    Long id = Long.valueOf(PeopleDao_Impl.getInsertionAdapterOfPersonTable(peopleDao_Impl).insertAndReturnId((PersonTable) entity));
                    PeopleDao_Impl.getDb(peopleDao_Impl).setTransactionSuccessful();
                    return id;
                } finally {
                    PeopleDao_Impl.getDb(peopleDao_Impl).endTransaction();
                }
            }
            case 20: {
                // Contact information row. The next five opcodes insert one channel-specific
                // contact row each, through one adapter per table.
                PeopleDao_Impl peopleDao_Impl = (PeopleDao_Impl) this.target;
                Object entity = this.argument;
                PeopleDao_Impl.getDb(peopleDao_Impl).beginTransaction();
                try {
                    Long id = Long.valueOf(PeopleDao_Impl.getInsertionAdapterOfContactInformationTable(peopleDao_Impl).insertAndReturnId((ContactInformationTable) entity));
                    PeopleDao_Impl.getDb(peopleDao_Impl).setTransactionSuccessful();
                    return id;
                } finally {
                    PeopleDao_Impl.getDb(peopleDao_Impl).endTransaction();
                }
            }
            case 21: {
                PeopleDao_Impl peopleDao_Impl = (PeopleDao_Impl) this.target;
                Object entity = this.argument;
                PeopleDao_Impl.getDb(peopleDao_Impl).beginTransaction();
                try {
                    Long id = Long.valueOf(PeopleDao_Impl.getInsertionAdapterOfPhoneContactTable(peopleDao_Impl).insertAndReturnId((PhoneContactTable) entity));
                    PeopleDao_Impl.getDb(peopleDao_Impl).setTransactionSuccessful();
                    return id;
                } finally {
                    PeopleDao_Impl.getDb(peopleDao_Impl).endTransaction();
                }
            }
            case 22: {
                PeopleDao_Impl peopleDao_Impl = (PeopleDao_Impl) this.target;
                Object entity = this.argument;
                PeopleDao_Impl.getDb(peopleDao_Impl).beginTransaction();
                try {
                    Long id = Long.valueOf(PeopleDao_Impl.getInsertionAdapterOfEmailContactTable(peopleDao_Impl).insertAndReturnId((EmailContactTable) entity));
                    PeopleDao_Impl.getDb(peopleDao_Impl).setTransactionSuccessful();
                    return id;
                } finally {
                    PeopleDao_Impl.getDb(peopleDao_Impl).endTransaction();
                }
            }
            case 23: {
                PeopleDao_Impl peopleDao_Impl = (PeopleDao_Impl) this.target;
                Object entity = this.argument;
                PeopleDao_Impl.getDb(peopleDao_Impl).beginTransaction();
                try {
                    Long id = Long.valueOf(PeopleDao_Impl.getInsertionAdapterOfFacebookContactTable(peopleDao_Impl).insertAndReturnId((FacebookContactTable) entity));
                    PeopleDao_Impl.getDb(peopleDao_Impl).setTransactionSuccessful();
                    return id;
                } finally {
                    PeopleDao_Impl.getDb(peopleDao_Impl).endTransaction();
                }
            }
            case 24: {
                // Push contact row, using the same pattern as the neighbouring single-entity
                // inserts.
                PeopleDao_Impl peopleDao_Impl = (PeopleDao_Impl) this.target;
                Object entity = this.argument;
                PeopleDao_Impl.getDb(peopleDao_Impl).beginTransaction();
                try {
                    Long id = Long.valueOf(PeopleDao_Impl.getInsertionAdapterOfPushContactTable(peopleDao_Impl).insertAndReturnId((PushContactTable) entity));
                    PeopleDao_Impl.getDb(peopleDao_Impl).setTransactionSuccessful();
                    return id;
                } finally {
                    PeopleDao_Impl.getDb(peopleDao_Impl).endTransaction();
                }
            }
            case 25: {
                PeopleDao_Impl peopleDao_Impl = (PeopleDao_Impl) this.target;
                Object entity = this.argument;
                PeopleDao_Impl.getDb(peopleDao_Impl).beginTransaction();
                try {
                    Long id = Long.valueOf(PeopleDao_Impl.getInsertionAdapterOfLineContactTable(peopleDao_Impl).insertAndReturnId((LineContactTable) entity));
                    PeopleDao_Impl.getDb(peopleDao_Impl).setTransactionSuccessful();
                    return id;
                } finally {
                    PeopleDao_Impl.getDb(peopleDao_Impl).endTransaction();
                }
            }
            // Opcodes 26 and 27 insert additional-data and system-data rows. Each insert is its
            // own transaction, so building a person and its contacts over several calls is not
            // atomic as a whole.
            case 26: {
                PeopleDao_Impl peopleDao_Impl = (PeopleDao_Impl) this.target;
                Object entity = this.argument;
                PeopleDao_Impl.getDb(peopleDao_Impl).beginTransaction();
                try {
                    Long id = Long.valueOf(PeopleDao_Impl.getInsertionAdapterOfAdditionalDataTable(peopleDao_Impl).insertAndReturnId((AdditionalDataTable) entity));
                    PeopleDao_Impl.getDb(peopleDao_Impl).setTransactionSuccessful();
                    return id;
                } finally {
                    PeopleDao_Impl.getDb(peopleDao_Impl).endTransaction();
                }
            }
            case 27: {
                PeopleDao_Impl peopleDao_Impl = (PeopleDao_Impl) this.target;
                Object entity = this.argument;
                PeopleDao_Impl.getDb(peopleDao_Impl).beginTransaction();
                try {
                    Long id = Long.valueOf(PeopleDao_Impl.getInsertionAdapterOfSystemDataTable(peopleDao_Impl).insertAndReturnId((SystemDataTable) entity));
                    PeopleDao_Impl.getDb(peopleDao_Impl).setTransactionSuccessful();
                    return id;
                } finally {
                    PeopleDao_Impl.getDb(peopleDao_Impl).endTransaction();
                }
            }
            // Inserts a QueueTable array. Because this is the default, an unmatched opcode with a
            // target that is not a QueueDao_Impl throws ClassCastException before any transaction
            // starts.
            default: {
                QueueDao_Impl queueDao_Impl = (QueueDao_Impl) this.target;
                Object entities = this.argument;
                QueueDao_Impl.getDb(queueDao_Impl).beginTransaction();
                try {
                    QueueDao_Impl.getInsertionAdapterOfQueueTable(queueDao_Impl).insert((QueueTable[]) entities);
                    QueueDao_Impl.getDb(queueDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    QueueDao_Impl.getDb(queueDao_Impl).endTransaction();
                }
            }
        }
    }

}
