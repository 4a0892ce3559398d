package com.brarotro.conversations.sdk.models.conversations.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

/**
 * Number of the agent's conversations with unread messages, as pushed by the unread count
 * subscription.
 */
@Parcelize
data class UnreadConversationsCountGraphql(
    val totalCount: Int? = null,
) : SdkModel
