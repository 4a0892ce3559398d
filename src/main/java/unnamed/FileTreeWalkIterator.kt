package unnamed

import java.io.File
import kotlin.io.AccessDeniedException

private class FileTreeWalkIterator(private val owner: FileWalker, rootDir: File) : RootDirBase(rootDir) {

    private var started = false
    private var children: Array<File>? = null
    private var childIndex = 0

    // Yields the root first, then its children one by one; null once the directory is done
    override fun computeNext(): File? {
        if (!started) {
            // If onEnter returns false, the directory is skipped entirely, and onLeave is not
            // called for it.
            if (owner.walk.onEnter?.invoke(root) != false)
                started = true
            else
                return null
            return root
        }

        val c = children
        if (
            c != null &&
            childIndex >= c.size
        ) {
            owner.walk.onLeave?.invoke(root)
            return null
        } else if (children == null) {
            // children are listed lazily on the first step after the root
            children = root.listFiles()
            // A directory that cannot be listed reports onFail and then ends like an empty one,
            // through onLeave.
            if (children == null) {
                owner.walk.onFail?.invoke(root, AccessDeniedException(file = root, reason = "Cannot list files in a directory"))
            }
            if (children.isNullOrEmpty()) {
                owner.walk.onLeave?.invoke(root)
                return null
            }
        }
        return children!![childIndex++]
    }

}
