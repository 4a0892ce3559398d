@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.collections.IndexedValue
import kotlin.collections.IndexingIterator

/**
 * Performs the given [operation] on each element of the receiver [Iterator].
 */
inline fun <T> Iterator<T>.forEach(operation: (T) -> Unit) {
    // Pulls elements until hasNext is false, so the iterator is exhausted afterwards and cannot be
    // reused.
    while (hasNext()) operation(next())
}

/**
 * Returns an iterator that wraps each element of this iterator into an [IndexedValue].
 */
fun <T> Iterator<T>.withIndex(): Iterator<IndexedValue<T>> =
    IndexingIterator(this)
