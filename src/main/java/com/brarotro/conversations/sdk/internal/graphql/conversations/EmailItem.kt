/*
 * Pairs one message's GraphQL __typename with its EmailMessageFragment fields, as an element of
 * ConversationEmails.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.EmailMessageFragment

data class EmailItem(
    val __typename: String,
    val emailMessageFragment: EmailMessageFragment,
) {
    /**
     * The label follows the emails alias.
     */
    override fun toString(): String = "Email(__typename=$__typename, emailMessageFragment=$emailMessageFragment)"
}
