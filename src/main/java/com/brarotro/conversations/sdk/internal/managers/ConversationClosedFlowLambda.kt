/*
 * Emits each conversation to the collector, then returns true to keep collecting, or false once
 * the status is CLOSED.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationClosedFlowLambda {

    suspend operator fun invoke(
        value: FlowCollector<ConversationGraphql>,
        conversation: ConversationGraphql
    ): Boolean {
        // The emit comes before the status check, so a CLOSED conversation still reaches the
        // collector as its last item.
        value.emit(conversation)

        return conversation.status !== ConversationStatus.CLOSED
    }
}
