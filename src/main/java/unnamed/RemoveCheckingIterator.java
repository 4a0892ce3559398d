/*
 * Forwards iteration to a delegate while tracking a flag that gates remove through
 * Helpers.checkRemove.
 */
package unnamed;

import java.util.Iterator;

/** An iterator wrapper that only allows remove once next has been called. */
public final class RemoveCheckingIterator<E> implements Iterator<E> {
  public final Iterator<? extends E> delegate;
  public boolean canRemove;

  public RemoveCheckingIterator(Iterator<? extends E> delegate) {
    this.delegate = delegate;
    // The flag starts true and next clears it; remove hands its negation to Helpers.checkRemove
    // before touching the delegate.
    canRemove = true;
  }

  @Override
  public final boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  @SuppressWarnings("UnusedIterator")
  public final E next() {
    // The delegate is advanced first, so a NoSuchElementException leaves the flag unchanged.
    E result = delegate.next();
    canRemove = false;
    return result;
  }

  @Override
  public final void remove() {
    Helpers.checkRemove(!canRemove);
    delegate.remove();
  }
}
