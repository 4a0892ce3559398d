/*
 * Walks a FloatArray from front to back; index is the position of the next element to return.
 */
package unnamed

import java.util.NoSuchElementException
import kotlin.collections.FloatIterator

class FloatArrayIterator(val array: FloatArray) : FloatIterator() {
    var index = 0

    override fun hasNext(): Boolean {
        return index < array.size
    }

    override fun nextFloat(): Float {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoing the increment leaves the iterator unchanged after a failed call.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
