/*
 * Stores a work item's tags by inserting one WorkTag row per tag through the DAO; addTags only
 * forwards to insertTags.
 */
package unnamed

import androidx.work.impl.model.WorkTag
import androidx.work.impl.model.WorkTagDao

/**
 * Contains helper methods for dealing with tags.
 */

object WorkTagHelper {

    fun insertTags(
        workTagDao: WorkTagDao,
        id: String,
        tags: Set<String>,
    ) {
        // An empty set inserts nothing, and the inserts are made one at a time.
        tags.forEach { tag ->
            workTagDao.insert(WorkTag(tag, id))
        }
    }

    fun addTags(workTagDao: WorkTagDao, workSpecId: String, tags: Set<String>) {
        insertTags(
            workTagDao,
            workSpecId,
            tags,
        )
    }
}
