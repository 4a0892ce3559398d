// Stand-in for the platform's servers (host side, not built into the app): how the handling areas read the
// conversation and customer records (ConversationsArea's). A conversation's views in the shapes the handling
// screens read (the GraphQL conversation view, a follow-up or linked conversation), the filter of the
// conversation view (a Hasura bool_exp) applied to a conversation, and a customer's profile attributes.
package standin

/** The conversation records ("conversations") as the handling areas use them. */
object Conversations {

    fun require(state: State, id: String?): Obj = state.require("conversations", id)

    /** The customer's numbers of a conversation: the senders of its inbound messages and the receivers of its outbound ones. */
    fun customerNumbers(state: State, conversation: Obj): Set<String?> =
        state.list("messages").objs().filter { it.str("conversationId") == conversation.str("id") }
            .map { if (it.str("direction") == "INBOUND") it.str("from") else it.str("to") }.toSet()

    /** A row of the GraphQL conversation view (ConversationViewFragment). */
    fun view(conversation: Obj): Obj = obj(
        "__typename" to "ccaas_conversation_conversation_view",
        "id" to conversation.str("id"),
        "shortId" to conversation.str("shortId"),
        "agentId" to conversation.str("agentId"),
        "authorAgentId" to conversation.str("authorAgentId"),
        "status" to ConversationsArea.STATUSES.indexOf(conversation.str("status")),
        "priority" to ConversationsArea.PRIORITIES.indexOf(conversation.str("priority")),
        "summary" to conversation.str("summary"),
        "topic" to conversation.str("topic"),
        "conversationChannel" to ConversationsArea.CHANNELS.indexOf(conversation.str("channel")),
        "queueId" to conversation.str("queueId"),
        "customerId" to conversation.str("customerId"),
        "formId" to conversation.str("formId"),
        "isInternal" to (conversation.bool("isInternal") ?: (conversation.str("channel") == "INTERNAL")),
        "isMultichannel" to (conversation.bool("isMultichannel") ?: false),
        "createdAt" to conversation.str("createdAt"),
        "updatedAt" to conversation.str("updatedAt"),
    )

    /** A conversation as a follow-up or linked one (FollowUpConversation). */
    fun followUp(state: State, conversation: Obj): Obj = obj(
        "conversationId" to conversation.str("id"),
        "createdAt" to conversation.str("createdAt"),
        "updatedAt" to conversation.str("updatedAt"),
        "agentId" to conversation.str("agentId"),
        "topic" to conversation.str("topic"),
        "channel" to conversation.str("channel"),
        "status" to conversation.str("status"),
        "customerDisplayName" to ConversationsArea.customerName(state, conversation),
    )

    /** Whether [conversation] passes the conversation view's filter [exp] (the fields that the app filters on). */
    fun matches(state: State, conversation: Obj, exp: Obj): Boolean = exp.all { (key, value) ->
        when (key) {
            "_and" -> value.asArr().objs().all { matches(state, conversation, it) }
            "_or" -> value.asArr().objs().any { matches(state, conversation, it) }
            "_not" -> !matches(state, conversation, value.asObj())
            "id" -> compare(conversation.str("id"), value.asObj())
            "customer_id" -> compare(conversation.str("customerId"), value.asObj())
            "queue_id" -> compare(conversation.str("queueId"), value.asObj())
            "agent_id" -> compare(conversation.str("agentId"), value.asObj())
            "conversation_channel" -> compare(ConversationsArea.CHANNELS.indexOf(conversation.str("channel")).toLong(), value.asObj())
            "status" -> compare(ConversationsArea.STATUSES.indexOf(conversation.str("status")).toLong(), value.asObj())
            // The conversation's queue: its members by "queue_agents".
            "queue" -> state.find("queues", conversation.str("queueId"))?.let { queue ->
                val members = value.asObj().obj("queue_agents")?.obj("agent_id")
                // Under queue only queue_agents.agent_id is read, so any other condition there is
                // ignored, and without that condition any conversation whose queue exists passes;
                // Hasura applies every field of a nested bool_exp. compare also differs from
                // Hasura on a null value: _neq and _nin pass it, and _in passes it when the list
                // holds null, where Hasura's SQL comparison with NULL rejects the row.
                members == null || queue.arr("agentIds").any { compare(it?.toString(), members) }
            } ?: false
            else -> refuse(400, "BAD_REQUEST", "field '$key' not found in type: 'ccaas_conversation_conversation_view_bool_exp'")
        }
    }

    /** A Hasura comparison ({_eq, _neq, _in, _nin, _is_null}) of [actual]. */
    private fun compare(actual: Any?, test: Obj): Boolean = test.all { (op, expected) ->
        when (op) {
            "_eq" -> actual == expected
            "_neq" -> actual != expected
            "_in" -> expected.asArr().contains(actual)
            "_nin" -> !expected.asArr().contains(actual)
            "_is_null" -> (actual == null) == expected
            else -> refuse(400, "BAD_REQUEST", "comparison '$op' is not supported")
        }
    }
}

/** The customer records ("customers") as the handling areas use them. */
object Customers {

    /** The profile attributes of a customer: those of its "basicAttributes" and "additionalAttributes" (one-entry maps by name). */
    fun attributes(customer: Obj): List<Obj> =
        (customer.arr("basicAttributes") + customer.arr("additionalAttributes")).flatMap { it.asObj().values.map { value -> value.asObj() } }

    /** Whether the customer's name or one of its destinations contains [text]. */
    fun matches(customer: Obj, text: String): Boolean =
        customer.str("displayName")?.contains(text, ignoreCase = true) == true ||
            customer.arr("destinations").objs().any { it.str("number")?.contains(text, ignoreCase = true) == true }
}
