/*
 * Fetches the exceptions for one macro in one conversation from the macro service and returns its
 * nullable list unchanged. The manager's communicator must be an ApiCommunicator, or the cast
 * throws ClassCastException.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.macro.MacroException
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class GetMacroExceptionsAction(
    private val macroManager: MacrosManagerImpl,
    private val macroId: String,
    private val conversationId: String
) : suspend () -> List<MacroException>? {
    override suspend fun invoke(): List<MacroException>? {
        return (macroManager.communicator as ApiCommunicator).macroService.getMacroExceptions(macroId, conversationId)
    }
}
