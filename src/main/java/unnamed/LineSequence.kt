/*
 * Presents a BufferedReader's lines as a lazy Sequence that reads one line ahead only when hasNext
 * is asked.
 */
package unnamed

import java.io.BufferedReader

class LineSequence(val reader: BufferedReader) : Sequence<String> {
    /**
     * Every iterator reads from the same reader, so a second pass continues where the first
     * stopped instead of starting over.
     */
    override fun iterator(): Iterator<String> = object : Iterator<String> {
        private var nextValue: String? = null
        private var done = false

        override fun hasNext(): Boolean {
            if (nextValue == null && !done) {
                nextValue = reader.readLine()
                // Once readLine returns null, done stops any further reads, even if hasNext is
                // called repeatedly.
                if (nextValue == null) done = true
            }
            return nextValue != null
        }

        override fun next(): String {
            if (!hasNext()) {
                throw NoSuchElementException()
            }
            val answer = nextValue
            nextValue = null
            return answer!!
        }
    }
}
