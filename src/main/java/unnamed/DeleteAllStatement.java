/*
 * Holds one of seven fixed SQL statements for Room's shared statement reuse, picked by an index
 * set at construction, so each instance always compiles the same query.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAllStatement extends SharedSQLiteStatement {
    public final int queryIndex;

    public DeleteAllStatement(RoomDatabase database, int queryIndex) {
        super(database);
        this.queryIndex = queryIndex;
    }

    @Override
    public final String createQuery() {
        // Index 0 binds a delta then an id, 1 binds an id, 2 to 5 clear whole tables, and any
        // other value, negative included, clears the transfer queue table.
        switch (this.queryIndex) {
            case 0: {
                return "UPDATE CONVERSATION_TABLE SET unreadCount = unreadCount + ? WHERE id = ?";
            }
            case 1: {
                return "DELETE FROM CONVERSATION_TABLE WHERE id = ?";
            }
            case 2: {
                return "DELETE FROM CONVERSATION_TABLE";
            }
            case 3: {
                return "DELETE FROM forms_table";
            }
            case 4: {
                return "DELETE FROM queue_table";
            }
            case 5: {
                return "DELETE FROM tags_table";
            }
            default: {
                return "DELETE FROM transfer_queue_table";
            }
        }
    }
}
