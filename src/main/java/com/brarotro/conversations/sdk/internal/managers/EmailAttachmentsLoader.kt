/*
 * Resolves every attachment of an email concurrently in the caller's scope, waits for all of them,
 * and returns a copy of the email that carries the resolved attachments.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.email.graphql.EmailGraphql
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.loadEmailAttachments(
    email: EmailGraphql,
    manager: EmailManagerImpl
): EmailGraphql {
    val attachments = email.content?.attachments?.map { attachment ->
        async {
            resolveAttachmentUrl(attachment, email, manager)
        }
    }?.awaitAll()
    // A null content or attachment list gives null attachments.
    return email.copy(content = email.content?.copy(attachments = attachments))
}
