/*
 * Wraps the repository's paged tag search by name, using pages of 20, and filters out tags whose
 * names are in exclude.
 */
package com.brarotro.conversations.app.use_case.tags

import androidx.paging.PagingData
import androidx.paging.filter
import com.brarotro.conversations.sdk.models.tag.Tag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SearchTagsImpl(
    private val tagsRepo: TagsRepository
) : SearchTags {

    companion object {
        private const val PAGE_SIZE = 20
    }

    override operator fun invoke(name: String, exclude: Set<String>): Flow<PagingData<Tag>> =
        tagsRepo
            .searchTags(name, PAGE_SIZE)
            .map { page ->
                page.filter { it.name !in exclude }
            }
}
