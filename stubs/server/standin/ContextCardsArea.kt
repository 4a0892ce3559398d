// Stand-in for the platform's servers (host side, not built into the app): custom context cards. The account's
// cards (name, Liquid template, button, the third party's webhook), a card with the data its webhook gives
// (kept with the card as "data"), and a card's form forwarded to the webhook (kept under "contextCardForwards").
package standin

import java.time.Instant

object ContextCardsArea : Area {

    override fun register(router: Router) {
        router.get("api", "/api/ccaas/1/custom-cards") {
            agent
            val enabled = query("enabled")?.toBoolean()
            state.list("customContextCards").objs()
                .filter { enabled == null || (it.bool("enabled") ?: false) == enabled }
                .map { card -> card.filterKeys { it != "data" } }
        }
        router.get("api", "/api/ccaas/1/custom-cards/{cardId}/withData") {
            agent
            val card = card(state, param("cardId"))
            if (card.bool("enabled") != true) refuse(404, "NOT_FOUND", "The card is disabled")
            obj(
                "id" to card["id"],
                "name" to card["name"],
                "template" to card["template"],
                "data" to (card["data"] ?: obj()),
                "httpMethod" to card["httpMethod"],
                "buttonName" to card["buttonName"],
            )
        }
        router.post("api", "/api/ccaas/1/custom-cards/{cardId}/forward") {
            val agent = agent
            val card = card(state, param("cardId"))
            if (card.str("buttonName").isNullOrEmpty()) refuse(400, "BAD_REQUEST", "The card forwards nothing")
            val request = bodyObj
            val payload = request.obj("thirdPartyPayload") ?: refuse(400, "BAD_REQUEST", "thirdPartyPayload is required")
            state.list("contextCardForwards").add(
                obj(
                    "cardId" to card["id"],
                    "agentId" to agent.str("id"),
                    "httpMethod" to card["httpMethod"],
                    "webhookUrl" to card["webhookUrl"],
                    "thirdPartyPayload" to payload,
                    "timezone" to request["timezone"],
                    "conversationParameters" to request["conversationParameters"],
                    "forwardedAt" to Instant.now().toString(),
                )
            )
            obj("received" to true)
        }
    }

    private fun card(state: State, cardId: String): Obj =
        state.list("customContextCards").objs().firstOrNull { it.str("id") == cardId } ?: refuse(404, "NOT_FOUND", "No card $cardId")
}
