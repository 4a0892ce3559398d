/*
 * Declares tag access: the tags of one conversation, a paged name search, a fetch-and-store of a
 * bounded count, and a clear.
 */
package com.brarotro.conversations.app.repositories

import androidx.paging.PagingData
import com.brarotro.conversations.sdk.models.tag.Tag
import kotlinx.coroutines.flow.Flow

interface TagRepo {
    suspend fun getTags(conversationId: String): List<Tag>

    /**
     * limit defaults to TAGS_PAGE_SIZE here, while fetchAndStoreTags defaults to TAGS_CACHE_SIZE.
     */
    fun getTags(name: String, limit: Int = TAGS_PAGE_SIZE): Flow<PagingData<Tag>>

    suspend fun fetchAndStoreTags(limit: Long = TAGS_CACHE_SIZE)

    suspend fun clear()
}

const val TAGS_PAGE_SIZE = 20
/**
 * Typed Long to match the limit of fetchAndStoreTags, while the paged search takes an Int.
 */
const val TAGS_CACHE_SIZE: Long = 999
