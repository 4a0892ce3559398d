/*
 * Reduces chat or macro-preview state for one macro and its action values: kind 0 handles
 * ChatState, and every other kind delegates to LoadMacroPreviewLambda.withPreview.
 */
package unnamed

import com.brarotro.conversations.app.ui.conversations.chat.ChatState
import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.LoadMacroPreviewLambda
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroActionExtended
import com.brarotro.conversations.sdk.ui.chat.input.macros.preview.MacroPreviewContract

// Applies a macro's action values to chat or preview state; [kind] selects which.
class MacroStateUpdater(
    val macro: Macro,
    val actionValues: List<MacroActionExtended>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val state = value as ChatState
            val macroName = macro.name ?: ""
            // An empty action list marks the macro as chosen and drops any errors stored under its
            // name. A non-empty list is stored as that macro's errors and leaves macroName
            // unchanged. A null macro name is keyed as the empty string.
            val newState = if (actionValues.isEmpty()) {
                if (state.macroActionErrors.containsKey(macroName)) {
                    // The map is copied before removal, so the previous state's map is not
                    // changed.
                    state.copy(macroName = macroName, macroActionErrors = state.macroActionErrors.toMutableMap().apply {
                        remove(macroName)
                    })
                } else {
                    state.copy(macroName = macroName)
                }
            } else {
                state.copy(macroActionErrors = state.macroActionErrors.toMutableMap().apply {
                    put(macroName, actionValues)
                })
            }
            newState
        }
        else -> {
            val state = value as MacroPreviewContract.State
            LoadMacroPreviewLambda.withPreview(macro, actionValues, state)
        }
    }
}
