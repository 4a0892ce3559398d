/*
 * Fetches a view count for each given view concurrently, with one async child per view, and
 * returns the counts keyed by view.
 */
package com.brarotro.conversations.app.usecase.conversations

import com.brarotro.conversations.sdk.managers.ConversationsManager
import com.brarotro.conversations.sdk.models.conversations.View
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GetViewCountImpl @Inject constructor(private val conversationsManager: ConversationsManager) : GetViewCount {
    override suspend operator fun invoke(views: List<View>): Map<View, Int?> = coroutineScope {
        views.map {
            async {
                // A failed lookup becomes null instead of failing the whole call, and duplicate
                // views collapse into one key in toMap.
                it to runCatching { conversationsManager.getViewCount(it) }.getOrNull()
            }
        }.awaitAll().toMap()
    }
}
