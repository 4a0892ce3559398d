/*
 * Declares a suspending lookup of the MacroException list for one macro within one conversation.
 */
package com.brarotro.conversations.app.usecase.macros

import com.brarotro.conversations.sdk.models.macro.MacroException

interface GetMacroExceptions {

    suspend operator fun invoke(
        macroId: String,
        conversationId: String,
    ): List<MacroException>
}
