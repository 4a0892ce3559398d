/*
 * Wraps one draft row from DraftsQuery: its GraphQL __typename together with the parsed
 * EmailDraftFragment fields.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.EmailDraftFragment

data class DraftEntry(
    val __typename: String,
    val emailDraftFragment: EmailDraftFragment,
) {
    override fun toString(): String = "Draft(__typename=$__typename, emailDraftFragment=$emailDraftFragment)"
}
