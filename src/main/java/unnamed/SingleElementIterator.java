/*
 * Iterator over exactly one element: hasNext is true until next returns the element, and after
 * that next throws NoSuchElementException.
 */
package unnamed;

import com.google.android.gms.internal.maps.zzbf;

import java.util.NoSuchElementException;

public final class SingleElementIterator extends zzbf {
    public final Object element;
    /**
     * Set by the first next call and never reset, so the iterator cannot be reused.
     */
    public boolean consumed = false;

    public SingleElementIterator(Object element) {
        this.element = element;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.element;
        }
        throw new NoSuchElementException();
    }
}
