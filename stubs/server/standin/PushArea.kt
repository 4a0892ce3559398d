// Stand-in for the platform's servers (host side, not built into the app): push. The People service ties a
// Mobile Messaging installation (its push registration id) to the agent as a person, so that the messaging
// service pushes the agent's notifications there; the WebRTC service keeps the device tokens that calls are
// pushed to, for the identity of the WebRTC token that registered them.
//
// Data file collections (this file's):
// "pushInstallations": {"pushRegistrationId", "applicationCode", "person": {"externalId" (the agent id), "firstName",
//   "middleName", "lastName"} or null} (made by the first personalization of an installation)
// "webrtcPushRegistrations": {"id", "identity" (the agent id), "deviceToken", "pushConfigId", "deviceType",
//   "deviceManufacturer", "deviceModel", "sdkVersion"}
package standin

import java.time.Instant

object PushArea : Area {

    override fun register(router: Router) {
        router.post("api", "/people/2/contactInformation/push/{pushRegId}/personalize") {
            agent
            val appCode = header("AppCode") ?: refuse(400, "BAD_REQUEST", "Missing AppCode")
            val externalId = bodyObj.obj("identity")?.str("externalId") ?: refuse(400, "BAD_REQUEST", "Missing person identity")
            val installation = installation(param("pushRegId"), appCode)
                ?: obj("pushRegistrationId" to param("pushRegId"), "applicationCode" to appCode).also { state.list("pushInstallations") += it }
            val holder = installation.obj("person")?.str("externalId")
            if (holder != null && holder != externalId && query("forceDepersonalize") != "true") {
                refuse(409, "PUSH_REGISTRATION_PERSONALIZED", "The installation belongs to another person")
            }
            val attributes = bodyObj.obj("attributes") ?: obj()
            val person = obj("externalId" to externalId)
            for (key in listOf("firstName", "middleName", "lastName")) person[key] = attributes[key]
            installation["person"] = person
            person + ("contactInformation" to obj("push" to listOf(obj("applicationId" to appCode, "registrationId" to param("pushRegId")))))
        }
        router.post("api", "/people/2/contactInformation/push/{pushRegId}/depersonalize") {
            agent
            val installation = installation(param("pushRegId"), header("AppCode"))
                ?: refuse(404, "NOT_FOUND", "No such push registration")
            installation["person"] = null
            obj()
        }
        router.post("api", "/webrtc/1/push/registration") {
            val identity = webRtcIdentity()
            val token = bodyObj.str("deviceToken") ?: refuse(400, "BAD_REQUEST", "Missing deviceToken")
            val registrations = state.list("webrtcPushRegistrations")
            // A device token is registered once: a new registration of it replaces the older one.
            registrations.removeAll { it.asObj().str("deviceToken") == token }
            val registration = obj("id" to state.newId(), "identity" to identity)
            for (key in listOf("deviceToken", "pushConfigId", "deviceType", "deviceManufacturer", "deviceModel", "sdkVersion")) {
                registration[key] = bodyObj[key]
            }
            registrations += registration
            obj("id" to registration["id"])
        }
        router.delete("api", "/webrtc/1/push/registration") {
            val identity = webRtcIdentity()
            val token = bodyObj.str("deviceToken")
            val removed = state.list("webrtcPushRegistrations")
                .removeAll { it.asObj().str("deviceToken") == token && it.asObj().str("identity") == identity }
            obj("unregistered" to removed)
        }
    }

    /**
     * The platform's push of a new customer message ([message]: an INBOUND record of MessagesArea) to the agent of
     * its conversation: the Mobile Messaging push data for each installation personalized to that agent, by
     * installation (push registration id).
     */
    fun messagePushes(state: State, message: Obj): Map<String, Map<String, String>> {
        val conversation = state.require("conversations", message.str("conversationId"))
        val agentId = conversation.str("agentId") ?: return emptyMap()
        val customerName = ConversationsArea.customerName(state, conversation) ?: message.str("from")
        val text = message.obj("content")?.str("text")
        val payload = obj(
            "conversationId" to conversation.str("id"), "type" to "MESSAGE", "channel" to conversation.str("channel"),
            "contentType" to message.str("contentType"), "customerName" to customerName, "status" to conversation.str("status"),
            "agentId" to agentId,
        )
        return state.list("pushInstallations").objs().filter { it.obj("person")?.str("externalId") == agentId }.associate {
            val data = mapOf(
                "messageId" to state.newId(), "title" to customerName, "body" to text,
                "browserUrl" to "https://${StandIn.PORTAL_HOST}/conversations/my-work?conversationId=${conversation.str("id")}",
                "customPayload" to Json.write(payload),
            )
            it.str("pushRegistrationId")!! to data.filterValues { value -> value != null }.mapValues { entry -> entry.value!! }
        }
    }

    private fun Call.installation(pushRegId: String, appCode: String?): Obj? =
        state.find("pushInstallations", pushRegId, "pushRegistrationId")?.takeIf { it.str("applicationCode") == appCode }

    /** The agent id of the request's WebRTC token (`Authorization: Bearer <jwt>`), which must not have expired. */
    private fun Call.webRtcIdentity(): String {
        val payload = header("Authorization")?.takeIf { it.startsWith("Bearer ") }
            ?.let { runCatching { Jwt.payload(it.removePrefix("Bearer ")) }.getOrNull() }
            ?: refuse(401, "UNAUTHORIZED", "Missing WebRTC token")
        if ((payload.long("exp") ?: 0) < Instant.now().epochSecond) refuse(401, "UNAUTHORIZED", "Expired WebRTC token")
        return payload.str("identity")?.takeIf { state.find("agents", it) != null } ?: refuse(401, "UNAUTHORIZED", "Unknown identity")
    }
}
