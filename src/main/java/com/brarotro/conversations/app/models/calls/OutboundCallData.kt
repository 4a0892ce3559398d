package com.brarotro.conversations.app.models.calls

import com.brarotro.conversations.sdk.models.contacts.VoiceClientType

/**
 * What the agent dials: the sender the call goes out from, the callee, the conversation it belongs
 * to, and the callee's client type when already known (null means look it up).
 */
data class OutboundCallData(
    val from: String,
    val to: String,
    val conversationId: String,
    val clientType: VoiceClientType? = null
)
