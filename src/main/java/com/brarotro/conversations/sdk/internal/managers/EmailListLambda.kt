/*
 * Converts the emails of the first conversation in a query result into sanitized EmailGraphql
 * items, then loads attachments for each one.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsData2
import com.brarotro.conversations.sdk.models.email.graphql.EmailGraphql
import kotlinx.coroutines.coroutineScope

internal class EmailListLambda(private val owner: EmailManagerImpl) {

    suspend operator fun invoke(conversationsData: ConversationsData2): List<EmailGraphql>? {
        // Yields null when there is no conversation or its emails are null, while an empty emails
        // list gives an empty result.
        val email = conversationsData.conversations.firstOrNull()?.emails?.let { emails ->
            emails.map { email -> owner.emailConverter.toEmailGraphql(email.emailMessageFragment).sanitize(owner.htmlSanitizer) }
        } ?: return null

        // Each email gets its own coroutineScope, which waits for its children, so attachments
        // load one email after another.
        return email.map { coroutineScope { loadEmailAttachments(it, owner) } }
    }
}
