/*
 * Inserts an array of rows inside one database transaction and returns Kotlin's Unit. The kind
 * field picks the DAO: 0 treats target as a TransferQueueDao_Impl and rows as
 * TransferQueueTable[]; any other value treats them as a TagDao_Impl and TagTable[]. A kind that
 * does not match the objects passed in causes a ClassCastException when call runs.
 */
package unnamed;

import com.brarotro.conversations.app.db.daos.TagDao_Impl;
import com.brarotro.conversations.app.db.daos.TransferQueueDao_Impl;
import com.brarotro.conversations.app.db.entities.TagTable;
import com.brarotro.conversations.app.db.entities.TransferQueueTable;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertArrayCallable implements Callable {
    public final int kind;
    public final Object target;
    public final Object[] rows;

    /**
     * The arguments are rows first, then kind, then the DAO; the fields are assigned in a
     * different order.
     */
    public InsertArrayCallable(Object[] obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj2;
        this.rows = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                TransferQueueDao_Impl transferQueueDao_Impl = (TransferQueueDao_Impl) this.target;
                TransferQueueDao_Impl.getDb(transferQueueDao_Impl).beginTransaction();
                try {
                    TransferQueueDao_Impl.getInsertionAdapterOfTransferQueueTable(transferQueueDao_Impl).insert((TransferQueueTable[]) this.rows);
                    // The transaction is marked successful only after the insert returns, so an
                    // exception thrown by insert skips this step.
                    TransferQueueDao_Impl.getDb(transferQueueDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ending in finally closes the transaction on every path; without the success
                    // mark, a failed insert is not committed.
                    TransferQueueDao_Impl.getDb(transferQueueDao_Impl).endTransaction();
                }
            default:
                TagDao_Impl tagDao_Impl = (TagDao_Impl) this.target;
                TagDao_Impl.getDb(tagDao_Impl).beginTransaction();
                try {
                    TagDao_Impl.getInsertionAdapterOfTagTable(tagDao_Impl).insert((TagTable[]) this.rows);
                    TagDao_Impl.getDb(tagDao_Impl).setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    TagDao_Impl.getDb(tagDao_Impl).endTransaction();
                }
        }
    }
}
