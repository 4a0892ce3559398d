package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

/**
 * Suspend action returning the macros the service reports as available.
 */
internal class GetAvailableMacrosAction(private val macroManager: MacrosManagerImpl) : suspend () -> List<MacroResult> {
    override suspend fun invoke(): List<MacroResult> {
        return (macroManager.communicator as ApiCommunicator).macroService.getAvailableMacros()
    }
}
