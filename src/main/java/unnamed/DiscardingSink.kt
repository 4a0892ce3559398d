/*
 * Okio sink that accepts every write and drops the bytes by skipping them from the source buffer.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

private class DiscardingSink: Sink{
    override fun close() { }

    override fun flush() { }

    override fun timeout(): Timeout = Timeout.NONE

    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }

}
