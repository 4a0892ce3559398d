/*
 * Holds an email draft's fields as Apollo fragment data. Every field is nullable, so a response
 * with missing keys still builds a draft.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations.fragment

import com.apollographql.apollo3.api.Fragment

data class EmailDraftFragment(
    val id: String?,
    val conversationId: String?,
    val subject: String?,
    val agentId: String?,
    val agentAddress: String?,
    val content: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val customerAddress: String?,
    val inReplyTo: String?,
) : Fragment.Data
