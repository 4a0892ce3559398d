/*
 * Fetches the available macros from the macro service behind the manager's communicator and
 * returns its nullable list unchanged.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

internal class GetAvailableMacrosAction(private val macroManager: MacrosManagerImpl) : suspend () -> List<Macro>? {
    override suspend fun invoke(): List<Macro>? {
        return (macroManager.communicator as ApiCommunicator).macroService.getAvailableMacros()
    }
}
