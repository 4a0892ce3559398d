package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.CommunicationConfig
import com.brarotro.conversations.sdk.managers.TagsManager

/**
 * Fetches tags off the caller's thread; the whole request runs inside withDispatcher, so the
 * lambda sees this manager as its owner.
 */
internal class TagsManagerImpl(val communicator: CommunicationConfig) :
    TagsManager, BaseManager() {
    override suspend fun getTags(
        search: String?,
        type: String?,
        ids: List<String>?,
        limit: Long,
        offset: Long,
        order: String?
    ) = withDispatcher {
        TagsFetchLambda(this, search, type, ids, limit, offset, order)()
    }
}
