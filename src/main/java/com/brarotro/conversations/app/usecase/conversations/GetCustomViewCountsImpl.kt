/*
 * Delegates the custom view count lookup to ConversationsManager. Its override narrows the
 * interface's nullable return type to a non-null list, which Kotlin allows.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.conversations.views.CustomViewCount
import javax.inject.Inject

class GetCustomViewCountsImpl @Inject constructor(
    private val conversationsManager: ConversationsManager,
) : GetCustomViewCounts {

    override suspend operator fun invoke(viewIds: Array<String>): List<CustomViewCount> {
        return conversationsManager.getCustomViewsCounts(viewIds)
    }
}
