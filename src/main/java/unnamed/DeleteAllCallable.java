/*
 * Wraps the delete-all statement of one of several DAOs in a Callable that returns Unit. call()
 * picks the database and the shared statement by kind, acquires the statement, and runs it once
 * inside a transaction. The transaction commits only when the delete succeeds.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarotro.conversations.app.db.daos.ConversationDao_Impl;
import com.brarotro.conversations.app.db.daos.FormDao_Impl;
import com.brarotro.conversations.app.db.daos.QueueDao_Impl;
import com.brarotro.conversations.app.db.daos.TagDao_Impl;
import com.brarotro.conversations.app.db.daos.TransferQueueDao_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs a DAO's shared "delete all rows" statement inside a transaction. The kind selects the DAO:
 * 2 conversations, 4 forms, 5 queues, 6 tags; any other kind is the transfer-queue DAO (7).
 */
public final class DeleteAllCallable implements Callable<Unit> {
    /**
     * Held as Object; call() casts it to the DAO type that kind names, so a DAO paired with the
     * wrong kind throws ClassCastException before anything is acquired.
     */
    public final Object dao;

    public final int kind;

    public DeleteAllCallable(Object dao, int kind) {
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public final Unit call() {
        RoomDatabase db;
        SharedSQLiteStatement shared;
        switch (this.kind) {
            case 2:
                db = ConversationDao_Impl.accessDb((ConversationDao_Impl) this.dao);
                shared = ConversationDao_Impl.accessPreparedStmtOfDeleteAllConversations((ConversationDao_Impl) this.dao);
                break;
            case 4:
                db = FormDao_Impl.accessDb((FormDao_Impl) this.dao);
                shared = FormDao_Impl.accessPreparedStmtOfDeleteAllForms((FormDao_Impl) this.dao);
                break;
            case 5:
                db = QueueDao_Impl.getDb((QueueDao_Impl) this.dao);
                shared = QueueDao_Impl.getPreparedStmtOfDeleteAllQueues((QueueDao_Impl) this.dao);
                break;
            case 6:
                db = TagDao_Impl.getDb((TagDao_Impl) this.dao);
                shared = TagDao_Impl.getPreparedStmtOfDeleteAllTags((TagDao_Impl) this.dao);
                break;
            default:
                db = TransferQueueDao_Impl.getDb((TransferQueueDao_Impl) this.dao);
                shared = TransferQueueDao_Impl.getPreparedStmtOfDeleteAllTransferQueues((TransferQueueDao_Impl) this.dao);
                break;
        }
        // The statement goes back to the DAO in the outer finally, even if the delete throws.
        SupportSQLiteStatement statement = shared.acquire();
        try {
            // The transaction begins only after the statement is acquired, so the outer finally
            // always has a statement to release.
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Marking success before endTransaction is what commits; if executeUpdateDelete
                // throws, this line is skipped and endTransaction rolls the delete back.
                db.setTransactionSuccessful();
                // Both finally blocks run before the caller gets Unit, so the transaction has
                // ended and the statement has been released by then.
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }
}
