/*
 * An Okio Sink that drains a Buffer into an OutputStream segment by segment and recycles emptied
 * segments. The file-level suppression gives access to the Segment fields and SegmentPool, which
 * are internal to Okio.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.OutputStream
import okio.Buffer
import okio.Sink
import okio.SegmentPool
import okio.Timeout
import okio.checkOffsetAndCount

class OutputStreamSink(
    val out: OutputStream,
    val timeout: Timeout
) : Sink {

    override fun write(source: Buffer, byteCount: Long) {
        // Rejects a negative byteCount or one larger than the buffer before any byte is written.
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            // The timeout is checked before each segment, so a long write can stop between
            // segments.
            timeout.throwIfReached()
            val head = source.head!!
            // Example: with head pos 100, limit 8192 and remaining 10000, 8092 bytes are written
            // and the rest comes from the next segment.
            val toCopy = minOf(remaining, head.limit - head.pos.toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy.toLong()
            source.size -= toCopy.toLong()

            // Drained segments are unlinked and pooled; a partly read head stays in place with pos
            // advanced.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() {
        out.flush()
    }

    override fun close() {
        out.close()
    }

    override fun timeout(): Timeout {
        return timeout
    }

    override fun toString() = "sink($out)"
}
