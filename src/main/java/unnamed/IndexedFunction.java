/*
 * Maps an index to a value taken from source, with type choosing how. Type 0 returns a
 * ListElementView over a position of an IndexedList; any other type returns that element of an
 * ImmutableList.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.function.IntFunction;

public final class IndexedFunction implements IntFunction {

    public final int type;
    public final Object source;

    public IndexedFunction(Object source, int n) {
        this.type = n;
        this.source = source;
    }

    @Override
    public final Object apply(int a) {
        switch (type) {
            case 0:
                final IndexedList indexedList = (IndexedList)source;
                // An index outside 0 to size minus 1 throws IndexOutOfBoundsException before any
                // view is created.
                Preconditions.checkElementIndex(a, indexedList.elements.size());
                final ListElementView element = new ListElementView(indexedList, a);
                return element;
            default:
                return ((ImmutableList) (source)).get(a);
        }
    }
}
