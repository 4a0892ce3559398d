/*
 * Maps a DraftsQueryData response to sanitized drafts. Only the first conversation is read, and a
 * missing conversation or a null drafts list yields null rather than an empty list.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.converters.EmailConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftsQueryData

internal class MapConversationsLambda2(private val manager: EmailManagerImpl) {
    suspend operator fun invoke(response: DraftsQueryData): List<Any?>? {
        return response.conversations.firstOrNull()?.drafts?.map { emailDraftViewFragment ->
            (manager.emailConverter as EmailConverter).toDraft(emailDraftViewFragment.emailDraftFragment)
                .sanitize(manager.htmlSanitizer)
        }
    }
}
