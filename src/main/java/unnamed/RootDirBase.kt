/*
 * Abstract base that passes its root directory unchanged to RootDirStore.
 */
package unnamed

import java.io.File

abstract class RootDirBase(rootDir: File) : RootDirStore(rootDir)
