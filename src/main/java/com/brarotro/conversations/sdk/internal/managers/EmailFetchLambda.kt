/*
 * Builds an email from the first email of the first conversation in query data, then sanitizes it
 * and loads its attachments.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.EmailQueryData
import com.brarotro.conversations.sdk.models.email.graphql.EmailGraphql
import kotlinx.coroutines.coroutineScope

internal suspend fun EmailManagerImpl.fetchEmail(data: EmailQueryData): EmailGraphql? {
    // Returns null when there is no conversation or no email fragment.
    val conversation = data.conversations.firstOrNull() ?: return null
    val emailFragment = conversation.emails?.firstOrNull()?.emailMessageFragment ?: return null
    // A null from sanitize also ends the fetch, before any attachments are loaded.
    var email = emailConverter.toEmailGraphql(emailFragment).sanitize(htmlSanitizer) ?: return null
    email = coroutineScope { loadEmailAttachments(email, this@fetchEmail) }
    return email
}
