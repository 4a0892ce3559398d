/*
 * Pairs one draft's GraphQL __typename with its EmailDraftFragment fields, as read from the drafts
 * list of DraftsSubscription.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.EmailDraftFragment

data class EmailDraft(
    val __typename: String,
    val emailDraftFragment: EmailDraftFragment,
) {
    override fun toString(): String = "Draft(__typename=$__typename, emailDraftFragment=$emailDraftFragment)"
}
