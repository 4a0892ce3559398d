/*
 * Iterates a DoubleArray front to back as unboxed doubles, with index pointing at the next element
 * to return.
 */
package unnamed

import java.util.NoSuchElementException

class DoubleArrayIterator(@JvmField val array: DoubleArray) : DoubleIterator() {
    @JvmField
    var index = 0

    override fun nextDouble(): Double {
        try {
            val ds = array
            val i = index
            // Advances before reading so that a throwing read can be undone.
            index = i + 1
            return ds[i]
        } catch (exc: ArrayIndexOutOfBoundsException) {
            // undo the advance so the iterator stays at the end
            index--
            throw NoSuchElementException(exc.message)
        }
    }

    override fun hasNext(): Boolean {
        return index < array.size
    }
}
