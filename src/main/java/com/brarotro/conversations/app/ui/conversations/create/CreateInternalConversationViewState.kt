/*
 * Holds the create-internal-conversation screen's fields as one immutable value, all defaulting to
 * null or false; separate loading flags keep data fetching apart from conversation creation.
 */
package com.brarotro.conversations.app.ui.conversations.create

import com.brarotro.conversations.sdk.models.NetworkState
import com.brarotro.conversations.sdk.models.queue.Queue

data class CreateInternalConversationViewState(
    val topic: String? = null,
    val queue: Queue? = null,
    val message: String? = null,
    val parentConversationId: String? = null,
    val createdConversationId: String? = null,
    val isFetchDataLoading: Boolean = false,
    val isCreateConversationLoading: Boolean = false,
    val isCreateButtonEnabled: Boolean = false,
    val networkState: NetworkState? = null,
)
