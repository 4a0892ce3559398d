/*
 * Adds one table cell per element to an ImmutableTable builder, taking the row key, column key and
 * value from the element through three functions; a repeated row and column pair makes the
 * builder's build fail.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import j$.util.function.BiConsumer$_CC;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class TableRowPutter implements BiConsumer {

    public final Function rowKeyFunction;
    public final Function columnKeyFunction;
    public final Function valueFunction;

    public TableRowPutter(Function rowKeyFunction, Function columnKeyFunction, Function valueFunction) {
        this.rowKeyFunction = rowKeyFunction;
        this.columnKeyFunction = columnKeyFunction;
        this.valueFunction = valueFunction;
    }

    @Override
    public final void accept(Object t1, Object t2) {
        ((ImmutableTable.Builder) t1).put(rowKeyFunction.apply(t2), columnKeyFunction.apply(t2), valueFunction.apply(t2));
    }

    public final BiConsumer andThen(BiConsumer consumer) {
        // Delegates to the backported default andThen, which runs this consumer and then the given
        // one on the same two arguments.
        return BiConsumer$_CC.$default$andThen(this, consumer);
    }
}
