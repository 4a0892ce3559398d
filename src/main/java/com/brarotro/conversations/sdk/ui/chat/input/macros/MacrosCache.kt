/*
 * Holds the loaded macros and the selected tags, and the factory shares this one instance across
 * every macro view model it builds.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros

import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.macro.MacroTag
import kotlinx.coroutines.flow.MutableStateFlow

class MacrosCache {
    var macros: List<Macro> = emptyList()
    val selectedTagsFlow = MutableStateFlow<Set<MacroTag>>(emptySet())
}
