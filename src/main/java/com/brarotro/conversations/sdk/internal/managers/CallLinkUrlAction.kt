/*
 * Requests a shareable call link from the voice service and returns its URL, or an empty string
 * when the response carries none. The request's custom data always flags a guest call. The
 * validity window depends on the configured link type. A null configuration means no agent
 * pinning, no configuration id and no window.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.models.calllink.CallLinkData
import com.brarotro.conversations.sdk.internal.api.models.calllink.CallLinkValidityWindow
import com.brarotro.conversations.sdk.models.contacts.CallLinkConfig
import com.brarotro.conversations.sdk.models.contacts.CallLinkRouting
import com.brarotro.conversations.sdk.models.contacts.CallLinkType
import java.time.OffsetDateTime

internal class CallLinkUrlAction(
    private val configuration: CallLinkConfig?,
    private val startValidTimePos: OffsetDateTime?,
    private val endValidTimePos: OffsetDateTime?,
    private val parent: ContactsManagerImpl,
    private val identity: String,
    private val agentId: String,
) {

    suspend fun execute(): String {
        val customData = buildMap<String, Any> {
            put(key = "isGuestCall", value = true)
            // Only this routing pins the call to the agent who shared the link; a null
            // configuration fails the comparison, so nothing is added.
            if (configuration?.routing == CallLinkRouting.TO_AGENT_WHO_SHARED_LINK) {
                put(key = "forceAgentId", value = agentId)
            }
        }
        val callLinkData = CallLinkData(
            // the identity is sent without its urn prefix, at most 64 characters
            identity = identity.replace("urn:mbid", "").take(64),
            callLinkConfigId = configuration?.callLinkConfigurationId,
            customData = customData,
            validityWindow = when (configuration?.callLinkType) {
                // The window opens now and lasts the configured seconds, or 300 when unset; for
                // example, seconds = 90 gives end = start + 90 s.
                CallLinkType.EXPIRATION -> {
                    val now = OffsetDateTime.now()
                    CallLinkValidityWindow(
                        startTime = now,
                        endTime = now.plusSeconds(
                            configuration.seconds?.toLong() ?: 300L
                        ),
                    )
                }
                // The caller's start and end times are used as given, and either may be null.
                CallLinkType.TIME_FRAME -> {
                    CallLinkValidityWindow(
                        startTime = startValidTimePos,
                        endTime = endValidTimePos,
                    )
                }
                else -> null
            },
        )
        return parent.communicator.voiceService.getCallLink(callLinkData).url.orEmpty()
    }
}
