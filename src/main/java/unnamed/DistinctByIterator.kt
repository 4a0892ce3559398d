/*
 * Lazily yields source elements whose key has not been seen yet, keeping the first of each key.
 * For example, keying "a", "bb", "c" by length yields "a" and "bb".
 */
package unnamed

import kotlin.collections.AbstractIterator

internal class DistinctByIterator<T, K>(private val source: Iterator<T>, private val keySelector: (T) -> K) : AbstractIterator<T>() {
    private val seenKeys = HashSet<K>()

    override fun computeNext() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector(next)

            if (seenKeys.add(key)) {
                setNext(next)
                return
            }
        }
        done()
    }
}
