/*
 * Collects one frame per directory and file reached from a start frame, each parented to that
 * start frame. walk stores the parent, passes this visitor to PlatformApiHelper.walkFileTree,
 * drops the first collected frame, and then returns the queue while swapping in a fresh one for
 * the next call.
 */
package unnamed

import java.nio.file.FileVisitResult
import java.nio.file.Path
import java.nio.file.SimpleFileVisitor
import java.nio.file.attribute.BasicFileAttributes
import kotlin.collections.ArrayDeque
import kotlin.io.path.LinkFollowing

class DirectoryTreeWalker(val followLinks: Boolean) : SimpleFileVisitor<Path>() {
    var nodes: ArrayDeque<PathWalkFrame> = ArrayDeque()
    var directoryNode: PathWalkFrame? = null

    fun walk(directoryNode: PathWalkFrame): ArrayDeque<PathWalkFrame> {
        this.directoryNode = directoryNode
        PlatformApiHelper.walkFileTree(
                directoryNode.path,
                LinkFollowing.toVisitOptions(followLinks),
                this
        )
        // Throws NoSuchElementException if the walk collected nothing.
        nodes.removeFirst()
        return nodes.also { nodes = ArrayDeque() }
    }

    override fun preVisitDirectory(dir: Path, attrs: BasicFileAttributes): FileVisitResult {
        nodes.add(PathWalkFrame(dir, attrs.fileKey(), directoryNode))
        return super.preVisitDirectory(dir, attrs)
    }

    override fun visitFile(file: Path, attrs: BasicFileAttributes): FileVisitResult {
        nodes.add(PathWalkFrame(file, null, directoryNode))
        return super.visitFile(file, attrs)
    }
}
