/*
 * Serves tags two ways: as a paged, name-filtered list read from the local tag table, and as
 * direct remote lookups through the tags manager. fetchAndStoreTags fills that table from the
 * manager's first page, so paged reads show only what an earlier fetch stored. clear empties the
 * table again.
 */
package com.brarotro.conversations.app.repositories

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.brarotro.conversations.app.db.daos.TagDao
import com.brarotro.conversations.app.db.entities.TagTable
import com.brarotro.conversations.app.utils.toDbCaseInsensitiveContains
import com.brarotro.conversations.sdk.managers.TagsManager
import com.brarotro.conversations.sdk.models.tag.Tag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TagRepoImpl @Inject constructor(
    private val tagManager: TagsManager,
    private val tagDao: TagDao
) : TagRepo {

    override fun getTags(name: String, limit: Int): Flow<PagingData<Tag>> {
        return Pager(
            config = PagingConfig(pageSize = limit),
            initialKey = 0
        ) {
            // Pager calls this factory for each new generation, so a fresh DAO source is built
            // after every invalidation. The name is turned into a case-insensitive contains
            // pattern for the query.
            createTagsPagingSource(this, name)
        }.flow.map { pagingData ->
            pagingData.map { table ->
                Tag(
                    name = table.name,
                    createdAt = table.createdAt,
                    updatedAt = table.updatedAt
                )
            }
        }
    }

    /**
     * Only page 0 is requested, capped at TAGS_CACHE_SIZE, and a null response becomes an empty
     * list.
     */
    override suspend fun getTags(conversationId: String): List<Tag> {
        return tagManager.getTags(
            conversationId = conversationId,
            limit = TAGS_CACHE_SIZE,
            page = 0
        )?.tags ?: emptyList()
    }

    /**
     * Tags with null or empty names are dropped before conversion, and all remaining rows go to
     * the DAO in a single insertTag call. If the response or its tag list is null, nothing is
     * inserted.
     */
    override suspend fun fetchAndStoreTags(limit: Long) {
        tagManager.getTags(
            limit = limit,
            page = 0
        )?.tags?.asSequence()?.filterNot { it.hasEmptyName() }?.map { it.toTagTable() }
            ?.toList()?.toTypedArray()?.let { dbTags ->
            tagDao.insertTag(*dbTags)
        }
    }

    override suspend fun clear() {
        tagDao.deleteAllTags()
    }

    companion object {
        private fun Tag.hasEmptyName(): Boolean {
            return name.isNullOrEmpty()
        }

        /**
         * The non-null assertion depends on hasEmptyName having filtered this tag out first.
         */
        private fun Tag.toTagTable(): TagTable {
            return TagTable(
                name = name!!,
                createdAt = createdAt,
                updatedAt = updatedAt
            )
        }

        private fun createTagsPagingSource(tagRepo: TagRepoImpl, requiredName: String): PagingSource<Int, TagTable> {
            return tagRepo.tagDao.getTags(requiredName.toDbCaseInsensitiveContains())
        }
    }
}
