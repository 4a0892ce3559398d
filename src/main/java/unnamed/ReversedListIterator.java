/*
 * List iterator that walks a backing list iterator in reverse: next and hasNext map to previous
 * and hasPrevious on the delegate and the other way round, indexes are converted through the
 * owning ReversedList, and canModify lets remove and set act only on an element just returned.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ReversedListIterator<E> implements ListIterator<E> {

    /**
     * Outer List
     */
    public final ReversedList list;

    /**
     * Backing iterator.
     */
    public final ListIterator<E> delegate;
    /**
     * True if it's legal to remove or set an element.
     */
    public boolean canModify;

    public ReversedListIterator(ReversedList list, ListIterator<E> delegate) {
        this.list = list;
        this.delegate = delegate;
    }

    @Override
    public final void add(E e) {
        ListIterator<E> iterator = this.delegate;
        iterator.add(e);
        // Example: backing [a, b] with the cursor between them; add(x) gives [a, x, b] with the
        // cursor after x, and stepping back puts it before x, so reversed next returns a and
        // reversed previous returns x.
        iterator.previous();
        // Clearing canModify makes set and remove fail until next or previous returns an element
        // again.
        canModify = false;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasPrevious();
    }

    @Override
    public final boolean hasPrevious() {
        return this.delegate.hasNext();
    }

    @Override
    public final E next() {
        ListIterator<E> iterator = this.delegate;
        if (iterator.hasPrevious()) {
            this.canModify = true;
            return iterator.previous();
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        int nextIndex = this.delegate.nextIndex();
        ReversedList list = this.list;
        // The delegate's next index is turned by ReversedList into a position counted from the
        // other end.
        return list.reversePosition(nextIndex);
    }

    @Override
    public final E previous() {
        ListIterator<E> iterator = this.delegate;
        if (iterator.hasNext()) {
            this.canModify = true;
            return iterator.next();
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Derived from nextIndex rather than the delegate's previousIndex, so the two stay one
        // apart in reversed positions.
        return nextIndex() - 1;
    }

    @Override
    public final void remove() {
        Helpers.checkRemove(this.canModify);
        this.delegate.remove();
        // A second remove without moving fails the check.
        this.canModify = false;
    }

    @Override
    public final void set(E e) {
        // Fails with IllegalStateException unless next or previous has returned an element since
        // the last add or remove.
        Preconditions.checkState(this.canModify);
        this.delegate.set(e);
    }
}
