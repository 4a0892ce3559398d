/*
 * Walks from first toward finalElement by step, comparing as unsigned so that large values stay in
 * order.
 */
package unnamed

import java.util.NoSuchElementException

class ULongProgressionIterator(first: Long, val finalElement: Long, val step: Long) :
    Iterator<ULong> {
    var hasNextValue = if (step > 0) first.toULong() <= finalElement.toULong() else first.toULong() >= finalElement.toULong()
    var next = if (hasNextValue) first else finalElement

    override fun hasNext() = hasNextValue

    override fun next(): ULong {
        val value = next
        // Stops only on exact equality, so 1 to 3 by 1 yields 1, 2, 3. An empty range starts at
        // finalElement with no next, so the first call throws.
        if (value == finalElement) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        } else next += step
        return value.toULong()
    }

}
