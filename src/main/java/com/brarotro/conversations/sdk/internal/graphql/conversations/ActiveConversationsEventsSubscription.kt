/*
 * Describes the Apollo subscription that streams conversation events involving one agent from a
 * given creation time onward. Apollo sends document() with the variables from serializeVariables,
 * then parses each payload with adapter() into ActiveConversationsEventsData, using rootField()
 * for the selection tree. The variable names must match $sinceDateTime and $agentId in the
 * document.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.EventListAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.ConversationEventsSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SubscriptionRootType
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampScalarType

data class ActiveConversationsEventsSubscription(
    val sinceDateTime: String,
    val agentId: String,
) : Subscription<ActiveConversationsEventsData> {
    override fun adapter(): Adapter<ActiveConversationsEventsData> = EventListAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = SubscriptionRootType.type).selections(selections = ConversationEventsSelections.selections).build()

    override fun id(): String = "bc1045a2e306d9e947029da2b8f3b79306cb19a0087bc6335ab95d3c7ce61100"

    /**
     * The stream starts its cursor at created = $sinceDateTime and delivers up to 10 events per
     * batch. It keeps an event when either agent or author_agent_id equals $agentId.
     */
    override fun document(): String = "subscription ActiveConversationsEventsSubscription(${'$'}sinceDateTime: timestamp!, ${'$'}agentId: String!) { events: ccaas_conversation_hasura_events_stream(batch_size: 10, cursor: { initial_value: { created: ${'$'}sinceDateTime }  } , where: { _or: [{ agent: { _eq: ${'$'}agentId }  } ,{ author_agent_id: { _eq: ${'$'}agentId }  } ] } ) { __typename ...ActiveConversationEventFragment } }  fragment ActiveConversationEventFragment on ccaas_conversation_hasura_events { payload eventType: event_type agent authorAgentId: author_agent_id }"

    override fun name(): String = "ActiveConversationsEventsSubscription"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("sinceDateTime")
        // sinceDateTime is a timestamp custom scalar. It is therefore written through the adapter
        // that customScalarAdapters holds for that type, not as a plain string.
        customScalarAdapters.responseAdapterFor<String>(TimestampScalarType.type).toJson(writer, customScalarAdapters, sinceDateTime)
        writer.name("agentId")
        StringAdapter.toJson(writer, customScalarAdapters, agentId)
    }
}
