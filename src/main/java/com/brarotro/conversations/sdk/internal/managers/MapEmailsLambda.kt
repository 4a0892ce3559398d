package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.converters.EmailConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsSubscriptionData2
import com.brarotro.conversations.sdk.models.email.graphql.EmailGraphql
import kotlinx.coroutines.coroutineScope

/**
 * Takes the messages of the first active communication in the subscription payload,
 * converts each email fragment via `toEmailGraphql`, applies `.sanitize(htmlSanitizer)`,
 * then completes each email with [EmailAttachmentsLoader] inside a coroutineScope,
 * one email after another. Returns null when there is no communication or no messages.
 */
internal class MapEmailsLambda(

    private val owner: EmailManagerImpl,

) {
    /**
     * Only the first active communication is read; others in the payload are ignored. Attachments
     * load one email at a time because each coroutineScope suspends until its loader finishes.
     */
    suspend operator fun invoke(data: ConversationsSubscriptionData2): List<EmailGraphql>? = data.conversations.firstOrNull()?.emails?.let { fetchedMessages ->
        fetchedMessages.map { (owner.emailConverter as EmailConverter).toEmailGraphql(it.emailMessageFragment).sanitize(owner.htmlSanitizer) }.map { graphqlEmail ->
            coroutineScope { loadEmailAttachments(graphqlEmail, owner) }
        }
    }
}
