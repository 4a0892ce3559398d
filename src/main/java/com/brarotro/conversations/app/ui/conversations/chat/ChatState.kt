/*
 * Immutable data holder for one chat's current and available conversation statuses, the last
 * executed macro and its per-key errors, call-button flags and an optional error.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.macro.MacroException

/**
 * Only actualStatus and statuses are required, and every other field defaults to null, empty or
 * false.
 */
data class ChatState(
    val actualStatus: ConversationStatus,
    val statuses: List<ConversationStatus>,
    val executedMacroName: String? = null,
    val macroActionErrors: Map<String, List<MacroException>> = emptyMap(),
    val showCallButton: Boolean = false,
    val callButtonEnabled: Boolean = false,
    val error: CmError? = null,
)
