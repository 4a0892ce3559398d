/*
 * List iterator over a zzaz list that starts at a chosen position and moves a cursor between 0 and
 * the list size captured at construction.
 */
package unnamed;

import com.google.android.gms.internal.maps.zzas;
import com.google.android.gms.internal.maps.zzaz;
import com.google.android.gms.internal.maps.zzbg;

import java.util.NoSuchElementException;

public final class ImmutableListIterator extends zzbg {
    public final int size;
    /**
     * Points between elements: next returns the element at index, and previous returns the element
     * at index - 1.
     */
    public int index;
    public final zzaz list;

    public ImmutableListIterator(zzaz zzaz, int i) {
        super();
        int size = zzaz.size();
        zzas.zzb(i, size, "index");
        // Size is fixed here, so hasNext does not see later changes to the list's size.
        this.size = size;
        this.index = i;
        this.list = zzaz;
    }

    public final Object elementAt(int i) {
        return this.list.get(i);
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // Returns the element at the current index, then advances. For example, at index 2 of
            // size 3 it returns element 2 and index becomes 3, so hasNext is false.
            return elementAt(this.index++);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            // Steps back first, so next followed by previous returns the same element.
            return elementAt(--this.index);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Gives -1 when the cursor is at the start.
        return this.index - 1;
    }
}
