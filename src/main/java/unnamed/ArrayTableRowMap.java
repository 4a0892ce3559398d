/*
 * Presents an ArrayTable's rows as an index-backed map keyed by the table's row keys, where each
 * value is a slice of the table built at that row's index. Row entries are read-only: put and
 * replaceAt always throw UnsupportedOperationException.
 */
package unnamed;

import com.google.common.collect.ArrayTable;

import java.util.Map;

public final class ArrayTableRowMap extends IndexedList {
    public final ArrayTable table;

    public ArrayTableRowMap(ArrayTable arrayTable) {
        // The table's row-key-to-index map fixes both the key set and the index that viewAt
        // receives for each key.
        super(arrayTable.rowKeyToIndex);
        this.table = arrayTable;
    }

    @Override
    public final Object viewAt(int i) {
        return new ArrayTableSlice(this.table, i, 1);
    }

    @Override
    public final String getDisplayName() {
        return "Row";
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        Map arrayTableRow = (Map) obj2;
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object replaceAt(int i, Object obj) {
        Map arrayTableRow = (Map) obj;
        throw new UnsupportedOperationException();
    }
}
