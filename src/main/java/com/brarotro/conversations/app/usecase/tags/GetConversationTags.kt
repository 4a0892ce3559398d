/*
 * Declares a suspending lookup of the Tag list for one conversation.
 */
package com.brarotro.conversations.app.usecase.tags

import com.brarotro.conversations.sdk.models.tag.Tag

interface GetConversationTags {
    suspend operator fun invoke(conversationId: String): List<Tag>
}
