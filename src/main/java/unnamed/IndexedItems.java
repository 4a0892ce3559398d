/*
 * Read-only snapshot of an item list with a progress value, a selected index and a last index,
 * giving direct access to the selected, first and last items and one more via CollectionHelpers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IndexedItems {
    public final float progress;
    public final List items;
    public final int selectedIndex;
    public final int lastIndex;

    public IndexedItems(float progress, ArrayList items, int selectedIndex, int lastIndex) {
        this.progress = progress;
        // The list is wrapped, not copied, so later changes to the caller's ArrayList show
        // through.
        this.items = Collections.unmodifiableList(items);
        this.selectedIndex = selectedIndex;
        this.lastIndex = lastIndex;
    }

    public final IndexedItem getSelected() {
        // Indexes are not checked here; an out-of-range selectedIndex throws
        // IndexOutOfBoundsException on access.
        return (IndexedItem) items.get(selectedIndex);
    }

    public final IndexedItem getFirst() {
        // An empty list throws here.
        return (IndexedItem) items.get(0);
    }

    public final IndexedItem getLast() {
        return (IndexedItem) items.get(lastIndex);
    }

    public final IndexedItem getSecond() {
        return (IndexedItem) CollectionHelpers.getFromEnd(items, 1);
    }
}
