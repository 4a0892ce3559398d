/*
 * Reads a conversation's tags through TagRepo.getTags, unlike adding and removing tags, which go
 * through ConversationsManager.
 */
package com.brarotro.conversations.app.usecase.tags

import com.brarotro.conversations.app.repositories.TagRepo
import com.brarotro.conversations.sdk.models.tag.Tag
import javax.inject.Inject

class GetConversationTagsImpl @Inject constructor(
    private val tagRepo: TagRepo,
) : GetConversationTags {

    override suspend operator fun invoke(conversationId: String): List<Tag> {
        return tagRepo.getTags(conversationId)
    }
}
