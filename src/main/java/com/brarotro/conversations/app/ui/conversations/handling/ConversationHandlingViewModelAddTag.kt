/*
 * Adds a tag to the cached conversation through the use case, then on success appends it to the
 * cached tag list and logs a Tags attribute change.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import com.brarotro.conversations.app.managers.analytics.AnalyticsManager
import com.brarotro.conversations.sdk.models.tag.Tag

internal suspend fun ConversationHandlingViewModel.addTag(tagName: String) {
    val conversation = conversationChannel.replayCache.firstOrNull()
    val conversationId = conversation?.id

    // Returns before any loading emit when no conversation or id is cached.
    if (conversationId == null)
        return

    val result = runCatching {
        loadingChannel.emit(true)
        addTagToConversationUseCase(conversationId, tagName)
    }

    // On failure, loading is cleared and the tag list is left as it was.
    result.exceptionOrNull()?.let {
        loadingChannel.emit(false)
        handleError(it)
    }

    if (result.isFailure)
        return

    val tag = Tag(tagName)
    // Example: cached [a, b] plus c emits [a, b, c], and with nothing cached it emits [c].
    val tags = (tagsChannel.replayCache.firstOrNull()?.toMutableList()?.apply {
        add(tag)
    }) ?: listOf(tag)

    tagsChannel.emit(tags)
    loadingChannel.emit(false)

    val attribute = AnalyticsManager.ConversationAttributeEvent.AttributeChanged(conversationId, "Tags")

    analyticsManager.logEvent(attribute)
}
