// Stand-in for the platform's servers (host side, not built into the app): call links, the guest links an
// agent sends a customer to start a call. The account's call link configuration ("callLinkConfig" of the data
// file: {"id", "callLinkConfigurationId", "routingOptions" (DEFAULT | TO_AGENT_WHO_SHARED_LINK), "linkSettings":
// {"linkType" (EXPIRATION | ONE_TIME | TIME_FRAME), "settingsMap": {"seconds": "<number as text>"}}}) and the
// links made from it ("callLinks", written here: {"id", "url", "identity", "callLinkConfigId", "customData",
// "validityWindow", "createdBy", "createdAt"}).
package standin

import java.time.Instant

object CallLinkArea : Area {

    override fun register(router: Router) {
        router.get("api", "/ccaas/voice/2/call-link-configurations") {
            agent
            state.data.obj("callLinkConfig") ?: refuse(404, "NOT_FOUND", "Call links are not configured")
        }
        router.post("api", "/call-link/1/links") {
            agent
            val config = state.data.obj("callLinkConfig") ?: refuse(404, "NOT_FOUND", "Call links are not configured")
            val body = bodyObj
            val identity = body.str("identity")?.takeIf { it.isNotBlank() } ?: refuse(400, "BAD_REQUEST", "identity is required")
            val configId = body.str("callLinkConfigId")
            if (configId != null && configId != config.str("callLinkConfigurationId")) refuse(404, "NOT_FOUND", "No call link configuration $configId")
            val window = body.obj("validityWindow")
            val start = MessagesArea.instant(window?.str("startTime"))
            val end = MessagesArea.instant(window?.str("endTime"))
            if (start != null && end != null && !end.isAfter(start)) refuse(400, "BAD_REQUEST", "The link must end after it starts")
            if (end != null && end.isBefore(Instant.now())) refuse(400, "BAD_REQUEST", "The link would already have expired")
            val id = state.newId()
            obj(
                "id" to id, "url" to "https://${StandIn.PORTAL_HOST}/call-link/$id", "identity" to identity, "callLinkConfigId" to configId,
                "customData" to body["customData"], "validityWindow" to window, "createdBy" to agentId, "createdAt" to Instant.now().toString(),
            ).also { state.list("callLinks").add(it) }
        }
    }
}
