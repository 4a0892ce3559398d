/*
 * Searches tags by name through the repository, which returns paged results of PAGE_SIZE, and
 * removes any tag whose name is in the exclude set.
 */
package com.brarotro.conversations.app.usecase.tags

import androidx.paging.PagingData
import androidx.paging.filter
import com.brarotro.conversations.app.repositories.TagRepo
import com.brarotro.conversations.sdk.models.tag.Tag
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SearchTagsImpl @Inject constructor(
    private val tagsRepo: TagRepo
) : SearchTags {

    override fun invoke(name: String, exclude: Set<String>): Flow<PagingData<Tag>> {
        return tagsRepo.getTags(name, PAGE_SIZE).map { pagingData ->
            pagingData.filter { it.name !in exclude }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
