// Stand-in for the platform's servers (host side, not built into the app): the customer of a conversation as
// the handling screens see it. Customer search, the customers suggested for a conversation (those whose
// destinations the conversation's customer number matches), linking a customer to a conversation and
// unlinking it, and changing one attribute of a customer's profile.
package standin

import java.time.Instant

object CustomerCardArea : Area {

    override fun register(router: Router) {
        router.get("api", "/ccaas/1/portal/customer/search") {
            agent
            val text = query("query").orEmpty().trim()
            val types = queries("types")
            state.list("customers").objs()
                .filter { types.isEmpty() || (it.str("type") ?: "CUSTOMER") in types }
                .filter { text.isEmpty() || Customers.matches(it, text) }
                .map { ConversationsArea.customerProfile(it) }
        }
        router.get("api", "/ccaas/1/portal/conversations/{conversationId}/customer/suggestions") {
            agent
            val conversation = Conversations.require(state, param("conversationId"))
            val numbers = Conversations.customerNumbers(state, conversation)
            state.list("customers").objs()
                .filter { it.str("id") != conversation.str("customerId") }
                .filter { customer -> customer.arr("destinations").objs().any { it.str("number") in numbers } }
                .map { ConversationsArea.customerRef(it) }
        }
        router.put("api", "/ccaas/1/portal/conversations/{conversationId}/customer") {
            agent
            val conversation = Conversations.require(state, param("conversationId"))
            // The app names the customer by its id, or (a customer picked from a destination search) by its identity source.
            val customer = bodyObj.str("id")?.let { state.require("customers", it) } ?: state.list("customers").objs()
                .firstOrNull { it.str("identitySource") == bodyObj.str("identitySource") && it.str("identitySourceId") == bodyObj.str("identitySourceId") }
                ?: refuse(404, "NOT_FOUND", "No customer ${bodyObj.str("identitySource")} ${bodyObj.str("identitySourceId")}")
            val previous = state.find("customers", conversation.str("customerId"))
            conversation["customerId"] = customer.str("id")
            ConversationsArea.touch(conversation)
            ConversationsArea.changeLog(state, conversation, "CUSTOMER_LINKED", agentId, previous?.str("id"), previous?.str("displayName"), customer.str("id"), customer.str("displayName"))
            ConversationsArea.activeEvent(state, "CONVERSATION_CUSTOMER_NAME_CHANGED", conversation, agentId, extra = obj("display_name" to customer.str("displayName")))
            obj()
        }
        router.delete("api", "/ccaas/1/portal/conversations/{conversationId}/customer") {
            agent
            val conversation = Conversations.require(state, param("conversationId"))
            val customer = state.find("customers", conversation.str("customerId")) ?: refuse(400, "BAD_REQUEST", "No customer is linked to the conversation")
            conversation["customerId"] = null
            ConversationsArea.touch(conversation)
            ConversationsArea.changeLog(state, conversation, "CUSTOMER_UNLINKED", agentId, customer.str("id"), customer.str("displayName"))
            ConversationsArea.activeEvent(state, "CONVERSATION_CUSTOMER_NAME_CHANGED", conversation, agentId, extra = obj("display_name" to null))
            obj()
        }
        router.put("api", "/ccaas/1/portal/customer/{customerId}/attributes") {
            agent
            val customer = state.require("customers", param("customerId"))
            val update = bodyObj
            val attribute = Customers.attributes(customer)
                .firstOrNull { it.str("name") == update.str("name") && (update["category"] == null || it.str("category") == update.str("category")) }
                ?: refuse(404, "NOT_FOUND", "The customer has no attribute ${update.str("name")}")
            if (attribute.bool("isEditable") != true || attribute.bool("isReadOnly") == true) {
                return@put obj("statusCode" to "ERROR", "message" to "Attribute ${attribute.str("name")} cannot be changed")
            }
            val max = attribute.long("maxLength")
            if (max != null && (update.str("value")?.length ?: 0) > max) {
                return@put obj("statusCode" to "ERROR", "message" to "Attribute ${attribute.str("name")} is longer than $max")
            }
            attribute["previousValue"] = attribute["value"]
            attribute["value"] = update.str("value")
            customer["updatedAt"] = Instant.now().toString()
            obj("statusCode" to "SUCCESS")
        }
    }
}
