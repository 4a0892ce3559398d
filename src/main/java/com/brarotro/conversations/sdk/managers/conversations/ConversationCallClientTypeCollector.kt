/*
 * Turns each query response about a conversation's calls into the voice client type of its first
 * call, then passes that value to the wrapped collector.
 */
package com.brarotro.conversations.sdk.managers.conversations

import com.brarotro.conversations.sdk.models.contacts.VoiceClientType
import com.brarotro.conversations.sdk.utils.getByGraphqlIndex
import graphql.ConversationCallClientTypeQuery
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Response

internal class ConversationCallClientTypeCollector(
    private val collector: FlowCollector<VoiceClientType?>,
    private val manager: ConversationsManagerImpl
): FlowCollector<Response<ConversationCallClientTypeQuery.Data>> {

    override suspend fun emit(value: Response<ConversationCallClientTypeQuery.Data>) {
        val response = manager.resolveResult(
            value,
            data = {
                data ->
                data.calls.firstOrNull()?.let {
                    // Only the first call is read. An empty call list or a null clientType gives
                    // null. Otherwise the value is converted to an Int and looked up among the
                    // VoiceClientType values with getByGraphqlIndex.
                    it.clientType?.toInt()?.let {
                        index ->
                        VoiceClientType.values().getByGraphqlIndex(index)
                    }
                }
            },
            default = { null }
        )
        collector.emit(response)
    }
}
