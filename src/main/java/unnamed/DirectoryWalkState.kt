package unnamed

import java.io.File

/**
 * Walk state of a directory: returns its entries one by one, then the directory itself.
 */
class DirectoryState(val walker: FileWalkIterator, rootDir: File) : WalkState(rootDir) {

    /** Number of entries of [fileList] that have already been returned */
    var fileIndex = 0

    /** True if the directory itself has already been returned */
    var rootVisited = false

    /** True if [File.listFiles] returned null, indicating an IO error */
    var failed = false

    /**
     * Entries of the directory.
     * The array is lazy-initialized when we first need it
     */
    var fileList: Array<File>? = null

    /**
     * Returns the next entry of the directory (a file or a subdirectory),
     * then the directory itself, then null once everything has been returned.
     */
    override fun nextFile(): File? {
        // The listing is read lazily, and only once. After a failure, fileList stays null and
        // failed blocks a retry, so the walk goes straight on to returning the root.
        if (!failed && fileList == null) {
            val onEnterFunction = walker.walk.onEnter
            // If onEnter is absent, the directory is entered. If onEnter rejects it, nothing is
            // returned, not even the root, and onLeave is not called.
            if (onEnterFunction == null || onEnterFunction(root)) {
                fileList = root.listFiles()
                if (fileList == null) { // failed to do IO
                    // onFail is told of the failure, but the walk goes on. The directory itself is
                    // still returned, and onLeave still fires.
                    walker.walk.onFail?.invoke(root, AccessDeniedException(root, reason = "Cannot list files in a directory"))
                    failed = true
                }
            } else {
                return null
            }
        }
        // Entries come first, in the order listFiles gives them. The root comes after them, so a
        // directory is reported after its contents.
        fileList?.let {
            if (fileIndex < it.size) {
                return it[fileIndex++]
            }
        }
        if (!rootVisited) {
            rootVisited = true
            return root
        } else {
            // onLeave fires once, on the call after the root is returned. Later calls repeat this,
            // because nothing here stops a repeat.
            walker.walk.onLeave?.invoke(root)
            return null
        }
    }
}
