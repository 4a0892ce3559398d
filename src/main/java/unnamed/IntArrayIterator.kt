/*
 * Iterates an IntArray front to back; past the end it throws NoSuchElementException and leaves
 * index at array.size, so hasNext stays false.
 */
package unnamed

import java.util.NoSuchElementException

import kotlin.collections.IntIterator

class IntArrayIterator(val array: IntArray) : IntIterator() {
    var index = 0

    override fun nextInt(): Int {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean = index < array.size
}
