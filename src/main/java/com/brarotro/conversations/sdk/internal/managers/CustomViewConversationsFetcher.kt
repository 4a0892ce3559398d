/*
 * Loads one page of conversations for a custom view through the conversations service, supplying a
 * default set of result columns when the filters ask for none.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.conversations.ConversationsSearch
import com.brarotro.conversations.sdk.models.conversations.views.QueryFilters

internal suspend fun ConversationContext.fetchCustomViewConversations(
    filters: QueryFilters,
    pageIndex: Int?,
    pageSize: Int?,
    resultColumnsList: Set<String>?,
    customViewId: String
): ConversationsSearch? {
    val apiService = (communicator as ApiCommunicator).conversationsService
    // Without requested result columns, fall back to the default column set
    val params = if (filters.resultColumns.isNullOrEmpty()) {
        // Only the filters copy sent with the request gains these columns. The separate
        // resultColumnsList argument is passed along as it is.
        filters.copy(resultColumns = setOf("conversationId", "topic", "createdAt", "priority", "status", "channel", "pendingMessageCreatedAt",
            "customerName", "queueId", "agentId", "closedAt", "isMultichannel"))
    } else
        filters
    // Null pageIndex, pageSize or resultColumnsList values are forwarded unchanged.
    return apiService.getCustomViewConversations(
        pageIndex,
        pageSize,
        resultColumnsList,
        customViewId,
        params
    )
}
