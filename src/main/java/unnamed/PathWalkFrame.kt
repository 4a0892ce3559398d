package unnamed

import java.nio.file.Path

/**
 * Node of a path walk: the path, its associated value and the parent node.
 */
class FrameWithParent(
    val path: Path,
    val value: Any?,
    val parent: FrameWithParent?
) {

    /**
     * This stays null until the path's children are first listed, which lets the walk resume a
     * partly visited node.
     */
    var childIterator: Iterator<Path>? = null
}
