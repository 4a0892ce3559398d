/*
 * Holds a list of email drafts, and prints it under a Conversation label.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

data class ConversationDraftsResult(
    val drafts: List<EmailDraft>,
) {
    override fun toString(): String = "Conversation(drafts=$drafts)"
}
