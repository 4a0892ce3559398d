/*
 * Implements one open-addressing table of a concurrent map with weakly referenced keys, keeping
 * HashedWeakRef keys and values in parallel atomic arrays that share slot indexes. put probes from
 * a hash-derived slot, reserves load before claiming an empty key slot and writes the value by
 * compare-and-set. It returns REHASH when the table is full enough or a value slot holds a
 * ValueHolder. rehash copies live entries into a larger table, and clearSlot drops values whose
 * keys were collected.
 */
package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray

import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.debug.internal.HashedWeakRef
import kotlinx.coroutines.debug.internal.REHASH
import kotlinx.coroutines.debug.internal.mark

class WeakKeyTable(val map: ConcurrentWeakMap<Any, Any?>, val capacity: Int) {
    /**
     * With a power-of-two capacity such as 16, numberOfLeadingZeros is 27, so shift is 28 and the
     * slot is the product's top 4 bits, 0 to 15.
     */
    val shift = Integer.numberOfLeadingZeros(capacity) + 1
    /**
     * For capacity 16 the threshold is 10, so reserving an eleventh new key returns REHASH.
     */
    val threshold = 2 * capacity / 3
    val keys = AtomicReferenceArray<HashedWeakRef<Any>?>(capacity)
    val values = AtomicReferenceArray<Any?>(capacity)
    @kotlin.concurrent.Volatile
    private var load: Int = 0
    fun put(key: Any, value: Any?, _hashedRef: HashedWeakRef<Any>?): Any? {
        // Multiplicative hashing: the top bits of the product pick the slot
        var index = (key.hashCode() * -1640531527) ushr shift
        var firstAttempt = true
        var _hashedRef = _hashedRef
        searchKey@while (true) {
            val oldKey = keys[index]
            if (oldKey == null) {
                // Key not found, insert it before making value non-null
                if (value == null) return null
                // Reserve space before we actually take slot in array
                if (firstAttempt) {
                    var oldLoad: Int
                    do {
                        oldLoad = loadUpdater.get(this)
                        if (oldLoad >= threshold) {
                            return REHASH
                        }
                    } while (!loadUpdater.compareAndSet(this, oldLoad, oldLoad + 1))
                }
                firstAttempt = false
                // One weak reference is reused across retries, or taken from rehash, so a key gets
                // a single HashedWeakRef.
                val newKey = _hashedRef ?: HashedWeakRef<Any>(key, map.weakRefQueue)
                _hashedRef = newKey
                while (true) {
                    if (keys.compareAndSet(index, null, newKey)) break@searchKey
                    // Another thread filled the slot first, so leave the spin and re-examine the
                    // key now in that slot.
                    if (keys[index] != null) break
                }
                // If CAS failed, we still need to retry
                continue@searchKey
            } else {
                val oldKeyRef = oldKey.get()
                if (key == oldKeyRef) {
                    // If it was found, release the reservation taken and go on to write the value
                    if (!firstAttempt) loadUpdater.decrementAndGet(this)
                    break
                }
                // A collected key's value is cleared, but its key slot stays occupied, so load
                // does not drop.
                if (oldKeyRef == null) clearSlot(index)
                // Probing walks downward and wraps from slot 0 to capacity - 1.
                if (index == 0) index = this.capacity
                index--
            }
        }
        // Write value
        while (true) {
            val oldValue = values[index]
            // A ValueHolder in the slot blocks the write and sends the caller to rehash.
            if (oldValue is ValueHolder<*>) return REHASH
            if (values.compareAndSet(index, oldValue, value)) return oldValue
            if (values[index] === oldValue) continue
        }
    }
    fun rehash(): WeakKeyTable {
        retry@while (true) {
            // Sized from the map's current size: size 10 gives highestOneBit 8 and capacity 32,
            // and sizes below 4 give 16.
            val newCapacity = Integer.highestOneBit(map.size.coerceAtLeast(4)) * 4
            val newTable = WeakKeyTable(map, newCapacity)
            for (i in 0 until capacity) {
                val weakRef = keys[i]
                val key = weakRef?.get()
                if (weakRef != null && key == null) clearSlot(i)
                var oldValue: Any? = null
                while (true) {
                    val v = values[i]
                    if (v is ValueHolder<*>) {
                        oldValue = v.value
                        break
                    }
                    // Each old value is swapped for mark(v) before copying; if another thread
                    // changes it first, the compare-and-set fails and the slot is read again.
                    if (values.compareAndSet(i, v, mark(v))) {
                        oldValue = v
                        break
                    }
                }
                // If the new table returns REHASH, the whole copy restarts with a capacity
                // recomputed from the current size.
                if (key != null && oldValue != null && newTable.put(key, oldValue, weakRef) == REHASH) {
                    continue@retry
                }
            }
            return newTable
        }
    }
    fun clearSlot(i: Int) {
        while (true) {
            // An empty slot or a ValueHolder is left alone, and map size drops only when this call
            // removed a value.
            val v = values[i] ?: return
            if (v is ValueHolder<*>) return
            if (values.compareAndSet(i, v, null)) {
                map.decrementSize()
                return
            }
        }
    }
    companion object {
        @JvmField
        val loadUpdater = AtomicIntegerFieldUpdater.newUpdater(WeakKeyTable::class.java, "load")
    }
}
