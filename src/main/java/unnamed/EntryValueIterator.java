/*
 * Turns a list iterator over map entries into one over their values; set writes into the entry
 * held as current by the second iterator.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Map;

/** List iterator over the values of map entries. */
public final class EntryValueIterator extends MappingListIterator {
    public final MultimapListIterator entry;

    public EntryValueIterator(MultimapListIterator multimapListIterator, MultimapListIterator multimapListIterator2) {
        super(multimapListIterator);
        this.entry = multimapListIterator2;
    }

    @Override
    public final Object transform(Object obj) {
        return ((Map.Entry) obj).getValue();
    }

    @Override
    public final void set(Object obj) {
        // Fails with IllegalStateException when the second iterator holds no current entry.
        Preconditions.checkState(this.entry.current != null);
        this.entry.current.value = obj;
    }
}
