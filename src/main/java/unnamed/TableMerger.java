/*
 * Adds input elements to a table by deriving a row key, a column key and a value from each element
 * and merging with any existing cell. The class is used as a two-argument BiConsumer. Kind 0
 * merges inline against a Guava Table, and any other kind passes the four parts to a
 * TableMergeAction's merge.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Table;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class TableMerger implements BiConsumer {
    public final int kind;
    public final Function rowFunction;
    public final Function columnFunction;
    public final Function valueFunction;
    public final BinaryOperator mergeOperator;

    public TableMerger(Function rowFunction, Function columnFunction, Function valueFunction, BinaryOperator mergeOperator, int kind) {
        this.kind = kind;
        this.rowFunction = rowFunction;
        this.columnFunction = columnFunction;
        this.valueFunction = valueFunction;
        this.mergeOperator = mergeOperator;
    }

    @Override
    public final void accept(Object object, Object object_2) {
        switch (this.kind) {
            case 0:
                Table table = (Table) object;
                // The three functions each run once per element, in row, column, value order.
                Object rowKey = rowFunction.apply(object_2);
                Object columnKey = columnFunction.apply(object_2);
                Object newValue = valueFunction.apply(object_2);
                // A null derived value throws NullPointerException before the table is read or
                // changed.
                Preconditions.checkNotNull(newValue);
                Object oldValue = table.get(rowKey, columnKey);
                // For an empty cell the new value is stored as it is, and mergeOperator is not
                // called.
                if (oldValue == null) {
                    table.put(rowKey, columnKey, newValue);
                } else {
                    Object mergedValue = mergeOperator.apply(oldValue, newValue);
                    // Example: old value 2 and new value 3 with Integer::sum store 5; an operator
                    // result of null removes the cell instead.
                    if (mergedValue == null) {
                        table.remove(rowKey, columnKey);
                    } else {
                        table.put(rowKey, columnKey, mergedValue);
                    }
                }
                return;
            default:
                TableMergeAction mapCache = (TableMergeAction) object;
                // Java evaluates the arguments left to right, so the row, column and value
                // functions run in that order.
                mapCache.merge(rowFunction.apply(object_2), columnFunction.apply(object_2), valueFunction.apply(object_2), mergeOperator);
                return;
        }
    }

    public final BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer$_CC.$default$andThen(this, consumer);
    }
}
