/*
 * Maps a drafts subscription response to SDK drafts, converting each draft fragment and then
 * sanitizing it with the manager's HTML sanitizer.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.converters.EmailConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftsSubscriptionData
import com.brarotro.conversations.sdk.models.email.Draft

internal class MapConversationsContinuation(
    private val manager: EmailManagerImpl
) {
    suspend operator fun invoke(response: DraftsSubscriptionData): List<Draft>? {
        // Only the first conversation is read, and no conversation or null drafts gives null
        // rather than an empty list.
        return response.conversations.firstOrNull()?.drafts?.map {
            (manager.emailConverter as EmailConverter).toDraft(it.emailDraftFragment).sanitize(manager.htmlSanitizer)
        }
    }
}
