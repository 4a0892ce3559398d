package unnamed

import java.nio.file.FileSystemException
import java.nio.file.Path

class ErrorRecorder {
    var count = 0

    var path: Path? = null

    val limit = 64

    val exceptions: ArrayList<Exception> = ArrayList()

    // Counts every exception but keeps at most [limit]; with a path set, each is wrapped
    // in a FileSystemException for that path.
    fun track(exception: Exception) {
        // count includes exceptions dropped past limit, so count minus exceptions.size is the
        // number discarded.
        this.count++
        if (this.exceptions.size < this.limit) {
            var exc = exception
            if (this.path != null) {
                ApiOutline.verifyFileSystemApi()
                val excc = PlatformApiHelper.newFileSystemException(this.path.toString())
                // The original exception is kept as the cause of the path-specific wrapper.
                exc = excc.initCause(exception) as FileSystemException
            }
            this.exceptions.add(exc)
        }
    }
}
