/*
 * Exposes a flow of query responses as a flow of voice client types, converting each response
 * through ConversationCallClientTypeCollector.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.contacts.VoiceClientType
import graphql.ConversationCallClientTypeQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Response

internal class ConversationCallClientTypeFlow(
    private val upstream: Flow<Response<ConversationCallClientTypeQuery.Data>>,
    private val manager: ConversationsManagerImpl
) : Flow<VoiceClientType?> {

    override suspend fun collect(collector: FlowCollector<VoiceClientType?>) {
        // Each collect call runs the upstream again. The downstream gets exactly one value,
        // possibly null, for each upstream response.
        upstream.collect(
            ConversationCallClientTypeCollector(
                collector,
                manager
            )
        )
    }
}
