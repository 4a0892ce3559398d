/*
 * Walks one backing container by index and returns its elements one at a time, with the kind of
 * container fixed at construction by an integer tag. The int, long, short and byte arrays are read
 * as their unsigned counterparts, so next() on an IntArray holding -1 returns 4294967295u, and a
 * byte -1 returns 255u. hasNext() and next() share the position counter, and next() throws
 * NoSuchElementException once position reaches the size.
 */
package unnamed

import kotlin.collections.AbstractList

private class ArrayIterator : Iterator<Any?> {

    private val arr: Any
    /**
     * Kind tag set by each constructor and switched on in both next() and hasNext(): 0 list, 1
     * object array, 2 byte, 3 int, 4 long, 5 short.
     */
    private var iterators: Int
    private var position = 0

    constructor(array: Array<*>){
        this.arr = array
        this.iterators = 1
    }
    constructor(array: IntArray){
        this.arr = array
        this.iterators = 3
    }

    constructor(array: LongArray){
        this.arr = array
        this.iterators = 4
    }
    constructor(array: ShortArray){
        this.arr = array
        this.iterators = 5
    }
    constructor(array: ByteArray){
        this.arr = array
        this.iterators = 2
    }
    constructor(arr: AbstractList<*>){
        this.arr = arr
        this.iterators = 0
    }

    override fun next(): Any? {
        when (iterators){
            1 -> {
                try {
                    // Indexes directly and lets the bounds check detect the end; the failed
                    // post-increment is undone so position stays equal to the size.
                    return (arr as Array<Any>)[position++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    position--
                    throw NoSuchElementException(e.message)
                }
            }
            3 -> {
                if (position >= (arr as IntArray).size) throw NoSuchElementException(position.toString())
                return arr[position++].toUInt()
            }
            4 -> {
                if (position >= (arr as LongArray).size) throw NoSuchElementException(position.toString())
                return arr[position++].toULong()
            }
            5 -> {
                if (position >= (arr as ShortArray).size) throw NoSuchElementException(position.toString())
                return arr[position++].toUShort()
            }
            2 -> {
                if (position >= (arr as ByteArray).size) throw NoSuchElementException(position.toString())
                return arr[position++].toUByte()
            }
            else -> {
                if (!hasNext()) throw NoSuchElementException()
                return (arr as AbstractList<*>)[position++]
            }
        }
    }

    override fun hasNext(): Boolean {
        val size = when(iterators){
            1 -> (arr as Array<Any>).size
            3 -> (arr as IntArray).size
            4 -> (arr as LongArray).size
            5 -> (arr as ShortArray).size
            2 -> (arr as ByteArray).size
            else -> (arr as AbstractList<*>).size
        }
        return position < size
    }
}
