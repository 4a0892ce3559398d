/*
 * Executes one macro against one conversation by calling the macro service with the macro id and a
 * request holding the conversation id. The call's result is discarded.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.api.models.macros.ExecuteMacroRequest

internal class MacroExecutor(
    private val manager: MacrosManagerImpl,
    private val conversationId: String,
    private val macroId: String,
) {

    suspend fun execute() {
        (manager.communicator as ApiCommunicator)
            .macroService
            .execute(
                macroId,
                ExecuteMacroRequest(
                    conversationId
                )
            )
    }
}
