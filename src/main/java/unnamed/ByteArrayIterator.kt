package unnamed

import java.util.NoSuchElementException
import kotlin.collections.ByteIterator

/**
 * An iterator over a sequence of the given array of primitive type elements.
 */
class ByteArrayIterator(val bytes: ByteArray) : ByteIterator() {
    var index = 0

    override fun hasNext(): Boolean {
        return index < bytes.size
    }

    override fun nextByte(): Byte {
        return try {
            // The index is raised before the bounds check fails.
            bytes[index++]
        }catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes that raise so the index stays at size after a failed call and hasNext stays
            // false.
            index--
            throw NoSuchElementException(e.message)
        }

    }
}
