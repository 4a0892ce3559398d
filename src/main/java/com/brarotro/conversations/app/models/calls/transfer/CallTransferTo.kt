package com.brarotro.conversations.app.models.calls.transfer

/**
 * The target chosen for a call transfer: an agent, queue or number id, and the name shown to the
 * agent when confirming.
 */
data class CallTransferTo(
    val id: String,
    val name: String
)
