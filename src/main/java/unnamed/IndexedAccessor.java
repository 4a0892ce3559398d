/*
 * Gives index-based read access over one backing source, where the kind chosen at construction
 * decides how get turns an index into a value: a table value, a bounds-checked element view, an
 * iterator over the i-th iterable, a list element, or a wrapper view.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayTable;
import com.google.common.collect.ImmutableList;

public final class IndexedAccessor extends IndexedIterator {
    public final int kind;

    public final Object source;

    /**
     * Binds an ImmutableList source with kind 3, so get reads straight through list.get.
     */
    public IndexedAccessor(ImmutableList immutableList, int i, int i2) {
        super(i, i2);
        this.kind = 3;
        this.source = immutableList;
    }

    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                return ((ArrayTable) this.source).getValue(i);
            case 1:
                IndexedList indexedList = (IndexedList) this.source;
                // Throws IndexOutOfBoundsException unless 0 <= i < size, so no view is built for a
                // missing element; for example, i = 3 on a 3-element list throws.
                Preconditions.checkElementIndex(i, indexedList.elements.size());
                return new ListElementView(indexedList, i);
            case 2:
                return ((Iterable[]) ((IterableArrayHolder) this.source).iterables)[i].iterator();
            case 3:
                return ((ImmutableList) this.source).get(i);
            default:
                return new ListWrapperElementView(((ListWrapper) this.source).delegate, i);
        }
    }

    /**
     * The third argument becomes kind and the second superclass argument is always 0. The source
     * must be the type that kind's branch casts to, or get throws ClassCastException.
     */
    public IndexedAccessor(Object source, int i, int i2) {
        super(i, 0);
        this.kind = i2;
        this.source = source;
    }
}
