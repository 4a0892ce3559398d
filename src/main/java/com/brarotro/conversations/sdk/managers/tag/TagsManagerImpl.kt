/*
 * Forwards the tag search, every argument in order, to the communicator's tag service inside the
 * inherited wrapSuspend.
 */
package com.brarotro.conversations.sdk.managers.tag

import com.brarotro.conversations.sdk.managers.BaseManager
import com.brarotro.conversations.sdk.models.tag.Tags
import unnamed.Communicator

internal class TagsManagerImpl(
  private val communicator: Communicator
) : BaseManager(), TagsManager {

    /**
     * Omitted limit and page arrive as 20 and 0, the defaults from TagsManager.
     */
    override suspend fun getTags(conversationId: String?, name: String?, limit: Long, page: Long, orderBy: String?): Tags {
        return wrapSuspend { communicator.tagService().getTags(conversationId, name, limit, page, orderBy) }
    }
}
