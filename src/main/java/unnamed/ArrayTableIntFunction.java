/*
 * Wraps an ArrayTable as an IntFunction, where an int selector decides which of two static table
 * helpers apply calls with the given index.
 */
package unnamed;

import com.google.common.collect.ArrayTable;

import java.util.function.IntFunction;

public final class ArrayTableIntFunction implements IntFunction {
    public final int kind;
    public final ArrayTable table;

    public ArrayTableIntFunction(final ArrayTable table, final int kind) {
	this.kind = kind;

        this.table = table;
    }

    public final Object apply(final int n) {
        // Only kind 0 picks the first helper; any other value, negatives included, falls to the
        // second.
        switch(this.kind) {
        case 0:
           return ArrayTable.a(this.table, n);
        default:
           return ArrayTable.b(this.table, n);
        }
    }
}
