/*
 * Declares macro operations: listing available macros, running one against a conversation, reading
 * that pair's exceptions, and paging through macro tags.
 */
package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.macro.MacroException
import com.brarotro.conversations.sdk.models.macro.MacroTags

interface MacrosManager {

    suspend fun getAvailableMacros(): List<Macro>

    suspend fun execute(macroId: String, conversationId: String)

    suspend fun getMacroExceptions(macroId: String, conversationId: String): List<MacroException>

    /**
     * limit and page are required Longs here, unlike the nullable paging in FormsManager. Only
     * orderBy defaults to null.
     */
    suspend fun getMacrosTags(
        limit: Long,
        page: Long,
        orderBy: String? = null,
    ): MacroTags
}
