/*
 * Holds the DraftEntry list nested under one conversation in DraftsQueryData.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

data class ConversationViewWithDrafts(
    val drafts: List<DraftEntry>,
) {
    override fun toString(): String = "Conversation(drafts=$drafts)"
}
