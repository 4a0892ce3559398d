/*
 * Runs one increment of a conversation's unread count through a statement the DAO shares, and
 * returns Unit for callers that expect a Callable. The statement is borrowed from the DAO, bound,
 * executed in a transaction and then handed back.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarotro.conversations.app.db.daos.ConversationDao_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Adds count to a conversation's unread count with the DAO's shared statement
 * ("UPDATE CONVERSATION_TABLE SET unreadCount = unreadCount + ? WHERE id = ?"), inside a
 * transaction.
 */
public final class AddUnreadCountCallable implements Callable<Unit> {
    public final ConversationDao_Impl dao;

    public final int count;

    public final String conversationId;

    public AddUnreadCountCallable(ConversationDao_Impl dao, int count, String conversationId) {
        this.dao = dao;
        this.count = count;
        this.conversationId = conversationId;
    }

    @Override
    public final Unit call() {
        SharedSQLiteStatement shared = ConversationDao_Impl.accessPreparedStmtOfAddConversationUnreadCount(this.dao);
        RoomDatabase db = ConversationDao_Impl.accessDb(this.dao);
        // The statement goes back to the DAO in the outer finally, even if binding or the update
        // throws.
        SupportSQLiteStatement statement = shared.acquire();
        try {
            // count is parameter 1 and the id is parameter 2: a count of 3 on an unread count of 2
            // leaves 5, and a negative count lowers the total.
            statement.bindLong(1, this.count);
            statement.bindString(2, this.conversationId);
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // The transaction is marked successful only after the update returns; if the
                // update throws, endTransaction rolls back.
                db.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                db.endTransaction();
            }
        } finally {
            shared.release(statement);
        }
    }
}
