/*
 * Declares a paged tag search by name that can exclude a set of strings, which is empty by
 * default.
 */
package com.brarotro.conversations.app.usecase.tags

import androidx.paging.PagingData
import com.brarotro.conversations.sdk.models.tag.Tag
import kotlinx.coroutines.flow.Flow

interface SearchTags {
    operator fun invoke(
        name: String,
        exclude: Set<String> = emptySet(),
    ): Flow<PagingData<Tag>>
}
