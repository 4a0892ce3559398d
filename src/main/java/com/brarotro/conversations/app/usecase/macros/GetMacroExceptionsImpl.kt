/*
 * Implements the macro-exception lookup by handing both ids unchanged to the injected
 * MacrosManager and returning its list as is. Any exception from the manager reaches the caller.
 */
package com.brarotro.conversations.app.usecase.macros

import com.brarotro.conversations.sdk.managers.MacrosManager
import com.brarotro.conversations.sdk.models.macro.MacroException
import javax.inject.Inject

class GetMacroExceptionsImpl @Inject constructor(
    private val macrosManager: MacrosManager,
) : GetMacroExceptions {

    override suspend fun invoke(
        macroId: String,
        conversationId: String,
    ): List<MacroException> {
        // The argument order must match the manager's signature: macroId first, then
        // conversationId.
        return macrosManager.getMacroExceptions(macroId, conversationId)
    }
}
