/*
 * Packs five actions on a QueryInterceptorStatement into one Runnable, chosen by the index given
 * at construction. Indexes 0 to 3 each call a different static helper, and every other value calls
 * the fifth.
 */
package unnamed;

import androidx.room.QueryInterceptorStatement;

public final class QueryStatementRunner implements Runnable {
    public final int index;
    public final QueryInterceptorStatement statement;

    public QueryStatementRunner(QueryInterceptorStatement statement, int i) {
        this.index = i;
        this.statement = statement;
    }

    @Override
    public final void run() {
        switch (this.index) {
        case 0:
            QueryInterceptorStatement.b(this.statement);
            return;
        case 1:
            QueryInterceptorStatement.d(this.statement);
            return;
        case 2:
            QueryInterceptorStatement.a(this.statement);
            return;
        case 3:
            QueryInterceptorStatement.c(this.statement);
            return;
        default:
            QueryInterceptorStatement.e(this.statement);
            return;
        }
    }
}
