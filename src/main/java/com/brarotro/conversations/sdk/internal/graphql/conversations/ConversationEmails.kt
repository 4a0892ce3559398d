/*
 * Holds the email messages selected for one conversation in EmailQuery.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

data class ConversationEmails(
    val emails: List<EmailItem>,
) {
    override fun toString(): String = "Conversation(emails=$emails)"
}
