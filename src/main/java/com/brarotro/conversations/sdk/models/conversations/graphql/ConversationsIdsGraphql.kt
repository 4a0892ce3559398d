package com.brarotro.conversations.sdk.models.conversations.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

/**
 * Ids of the agent's conversations as returned by the ids query; the no-argument form is the
 * empty result used when the query fails.
 */
@Parcelize
data class ConversationsIdsGraphql(
    val conversationIds: List<String>? = null,
) : SdkModel
