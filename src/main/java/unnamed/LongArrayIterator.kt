/*
 * Iterates a LongArray front to back; past the end it throws NoSuchElementException and leaves
 * index at array.size, so hasNext stays false.
 */
package unnamed

import java.util.NoSuchElementException

import kotlin.collections.LongIterator

class LongArrayIterator(val array: LongArray) : LongIterator() {
    var index = 0

    override fun nextLong(): Long {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean = index < array.size
}
