/*
 * The single draft that DraftQuery returns under its conversation: its GraphQL __typename plus the
 * EmailDraftFragment fields parsed from the row.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.EmailDraftFragment

data class DraftQueryDraft(
    val __typename: String,
    val emailDraftFragment: EmailDraftFragment,
) {
    override fun toString(): String = "Draft(__typename=$__typename, emailDraftFragment=$emailDraftFragment)"
}
