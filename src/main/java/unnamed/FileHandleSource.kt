/*
 * Reads a file handle in sequence from a moving position. On close it counts down the handle's
 * open streams, and it closes the handle once the last stream ends after the handle was closed.
 */
package unnamed

import kotlin.concurrent.withLock
import okio.Buffer
import okio.FileHandle
import okio.Source
import okio.Timeout

class FileHandleSource(
    val fileHandle: FileHandle,
    var position: Long,
) : Source {
    var closed = false

    override fun read(
        sink: Buffer,
        byteCount: Long,
    ): Long {
        check(!closed) { "closed" }

        val result = fileHandle.readNoCloseCheck(position, sink, byteCount)
        // -1 marks end of file, so only real reads move position.
        if (result != -1L) position += result
        return result
    }

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {
        if (closed) return
        closed = true

        fileHandle.lock.withLock {
            // Each return inside withLock leaves close with the lock released, and protectedClose
            // runs outside the lock.
            fileHandle.openStreamCount--
            if (fileHandle.openStreamCount != 0) return
            if (!fileHandle.closed) return
        }
        fileHandle.protectedClose()
    }
}
