/*
 * Describes an Apollo GraphQL subscription that follows the notes of one conversation. The
 * document selects that conversation by id and up to $limit of its notes, most recently updated
 * first. serializeVariables writes both variables, and ConversationsHolderAdapter parses each
 * pushed result into ConversationsSubscriptionData3. equals and hashCode use both arguments, so
 * two subscriptions on the same conversation with the same limit compare equal.
 */
package com.brarotro.conversations.sdk.internal.graphql.conversations

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.brarotro.conversations.sdk.internal.graphql.conversations.adapter.ConversationsHolderAdapter
import com.brarotro.conversations.sdk.internal.graphql.conversations.selections.NotesSelections
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.SubscriptionRootType

class NotesSubscription(
    val conversationId: String,
    val limit: Int,
) : Subscription<ConversationsSubscriptionData3> {

    /**
     * Reuses ConversationsHolderAdapter to parse the notes result.
     */
    override fun adapter(): Adapter<ConversationsSubscriptionData3> = ConversationsHolderAdapter.obj()

    /**
     * desc_nulls_last puts notes with a null updated_at after every dated note, so with limit 10
     * they appear only when fewer than 10 dated notes exist.
     */
    override fun document(): String =
        "subscription NotesSubscription(\$conversationId: String!, \$limit: Int!) { conversations: ccaas_conversation_conversation_view(where: { id: { _eq: \$conversationId }  } , limit: 1) { notes: notes(limit: \$limit, order_by: { updated_at: desc_nulls_last } ) { __typename ...NoteFragment } } }  fragment NoteFragment on ccaas_conversation_note_view { id conversationId: conversation_id agentId: agent_id content createdAt: created_at updatedAt: updated_at }"

    /**
     * Operation id returned unchanged; Apollo may send it instead of the document text when
     * persisted queries are in use.
     */
    override fun id(): String = "cf662f358dcd6b3911fe0c5956df6285dfd421b8bcf10440d732ea57637a10e4"

    override fun name(): String = "NotesSubscription"

    /**
     * The selections under the subscription root come from NotesSelections.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder(
            name = "data",
            type = SubscriptionRootType.type
        )
            .selections(NotesSelections.selections)
            .build()

    /**
     * The names written here must match the $conversationId and $limit variables in document().
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("conversationId")
        StringAdapter.toJson(writer, customScalarAdapters, conversationId)

        writer.name("limit")
        IntAdapter.toJson(writer, customScalarAdapters, limit)
    }

    override fun toString(): String = "NotesSubscription(conversationId=$conversationId, limit=$limit)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotesSubscription) return false

        return conversationId == other.conversationId && limit == other.limit
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        result = 31 * result + limit
        return result
    }
}
