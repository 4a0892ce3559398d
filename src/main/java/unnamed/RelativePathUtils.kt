package unnamed

import java.nio.file.Path
import java.nio.file.Paths

private object RelativePathUtils {

    private val EMPTY_PATH = Paths.get("")

    private val DOT_PATH = Paths.get("..")

    /**
     * Returns [path] relative to [base].
     *
     * @throws IllegalArgumentException If unable to calculate relative path
     */
    fun relativePath(path: Path, base: Path): Path {
        // Both paths are normalized first, so relativize and the dot checks compare the same form.
        val normalizedBasePath = base.normalize()
        val normalizedPath = path.normalize()
        // relativize may itself throw IllegalArgumentException, for example when only one of the
        // paths has a root.
        val relativePath = normalizedBasePath.relativize(normalizedPath)

        // Leading DOT_PATH segments of the base must be matched by the path
        for (i in 0 until minOf(normalizedBasePath.nameCount, normalizedPath.nameCount)) {
            if (normalizedBasePath.getName(i) != DOT_PATH) {
                break
            } else if (normalizedPath.getName(i) != DOT_PATH) {
                throw IllegalArgumentException("Unable to compute relative path")
            }
        }

        // With base "" and path "x/y" the result is "x/y". With base "a" and path "a/b" it is "b".
        return when {
            // Against an empty base the normalized path itself is the result
            normalizedPath != normalizedBasePath && normalizedBasePath == EMPTY_PATH -> {
                normalizedPath
            }
            // Drop a trailing separator
            relativePath.toString().endsWith(relativePath.fileSystem.separator) -> {
                relativePath.fileSystem.getPath(
                    relativePath.toString()
                        .dropLast(relativePath.fileSystem.separator.length)
                )
            }
            else -> relativePath
        }
    }
}
