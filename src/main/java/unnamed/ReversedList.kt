/*
 * A read-only reversed view over delegate that does not copy it. Size, get and iteration all read
 * the delegate each time, so changes made to the delegate show up in the view.
 */
package unnamed

import kotlin.collections.AbstractList

class ReversedList<T>(val delegate: List<T>) : AbstractList<T>() {
    override val size: Int
        get() = delegate.size

    override fun get(index: Int): T {
        return delegate[reverseElementIndex(index)]
    }

    override fun iterator(): Iterator<T> {
        return listIterator()
    }

    override fun listIterator(): ListIterator<T> {
        return listIterator(0)
    }

    override fun listIterator(index: Int): ListIterator<T> {
        // Walks the delegate backwards, starting from the mirrored position.
        return object : ListIterator<T> {
            /**
             * Example: with size 5 and index 0, the delegate iterator starts at 5, its end, so the
             * first next() returns delegate[4].
             */
            private val delegateIterator = delegate.listIterator(size - index)

            override fun hasNext(): Boolean = delegateIterator.hasPrevious()

            override fun hasPrevious(): Boolean = delegateIterator.hasNext()

            override fun next(): T = delegateIterator.previous()

            override fun previous(): T = delegateIterator.next()

            /**
             * Example: with size 5, a delegate nextIndex of 5 maps to 0; after one next() the
             * delegate reports 4, so this returns 1.
             */
            override fun nextIndex(): Int = size - delegateIterator.nextIndex()

            override fun previousIndex(): Int = nextIndex() - 1
        }
    }
}
