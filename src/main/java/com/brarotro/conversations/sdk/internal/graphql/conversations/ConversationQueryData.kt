/*
 * Query result holding one nullable conversation; toString prints it under the label Data.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.Query

data class ConversationQueryData(
    val conversation: QueryConversation?
) : Query.Data {
    override fun toString(): String = "Data(conversation=" + this.conversation + ")"
}
