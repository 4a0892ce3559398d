/*
 * Fetches custom views straight from ConversationsManager. The override declares a non-null list,
 * narrowing the interface's nullable return type.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.conversations.views.CustomView
import javax.inject.Inject

class GetCustomViewsImpl @Inject constructor(
    private val conversationsManager: ConversationsManager,
) : GetCustomViews {

    override suspend operator fun invoke(): List<CustomView> {
        return conversationsManager.getCustomViews()
    }
}
