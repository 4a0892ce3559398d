/*
 * Presents a mutable list backwards without copying it: each read, write and removal maps the
 * reversed index onto the delegate and runs there, so both views agree.
 */
package unnamed

import kotlin.collections.`ReversedList$listIterator$1`

/** Mutable view of [delegate] in reverse order; changes write through to [delegate]. */
class ReversedMutableList<T>(@JvmField val delegate: MutableList<T>) : AbstractMutableList<T>() {

    override val size: Int
        get() = delegate.size

    override fun get(index: Int): T {
        return delegate.get(ReversedIndices.`_access$reverseElementIndex`(this, index))
    }

    override fun removeAt(index: Int): T {
        return delegate.removeAt(ReversedIndices.`_access$reverseElementIndex`(this, index))
    }

    override fun set(index: Int, element: T): T {
        return delegate.set(ReversedIndices.`_access$reverseElementIndex`(this, index), element)
    }

    override fun add(index: Int, element: T) {
        // Insertion uses reversePositionIndex instead, because valid insert positions run from 0
        // to size inclusive, one more than element indices.
        delegate.add(ReversedIndices.`_access$reversePositionIndex`(this, index), element)
    }

    override fun clear() {
        delegate.clear()
    }

    override fun iterator(): MutableIterator<T> {
        // Iteration starts at reversed position 0, the delegate's last element.
        return `ReversedList$listIterator$1`(this, 0)
    }

    override fun listIterator(): MutableListIterator<T> {
        return `ReversedList$listIterator$1`(this, 0)
    }

    override fun listIterator(index: Int): MutableListIterator<T> {
        return `ReversedList$listIterator$1`(this, index)
    }
}
