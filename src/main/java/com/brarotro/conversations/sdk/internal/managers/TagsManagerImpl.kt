/*
 * Implements TagsManager by passing every argument unchanged to the communicator's tag service.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.managers.TagsManager
import com.brarotro.conversations.sdk.models.tag.Tags

/**
 * Fetches tags off the caller's thread; the whole request runs inside withDispatcher.
 */
internal class TagsManagerImpl(val communicator: CommunicationConfig) :
    TagsManager, BaseManager() {
    /**
     * Filtering by conversation, name and ids, along with paging and ordering, is left entirely to
     * tagService. The nullable result is returned as the service gives it.
     */
    override suspend fun getTags(
        conversationId: String?,
        name: String?,
        tagIds: List<String>?,
        limit: Long,
        page: Long,
        orderBy: String?
    ): Tags? = withDispatcher {
        communicator.tagService.getTags(conversationId, name, tagIds, limit, page, orderBy)
    }
}
