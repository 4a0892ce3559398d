package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.conversations.View

/**
 * Represents a request to get the views count for a [View].
 */
internal class ViewsCountRequest(
    private val manager: ConversationContext,
    private val view: View,
) : suspend () -> Int? {

    /**
     * Only the view name is sent; other fields of the view do not affect the request, so views
     * with equal names yield the same count.
     */
    override suspend fun invoke(): Int? =
        manager.communicator.conversationsService.viewsCount(
            viewId = view.viewName,
        )
}
