/*
 * Holds the DraftQueryDraft list nested under one conversation in DraftQueryData.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

data class ConversationWithDrafts(
    val drafts: List<DraftQueryDraft>,
) {
    override fun toString(): String = "Conversation(drafts=$drafts)"
}
