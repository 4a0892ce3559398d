/*
 * Holds the immutable state of the macros list screen, which the reducers in this package replace
 * through copy and RenderStateReference hands to the fragment's renderState.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.macro.MacroTag
import com.brarotro.conversations.sdk.models.template.Template

internal data class MacrosViewState(
    val isListLoading: Boolean = false,
    val isExecuteLoading: Boolean = false,
    val error: Throwable? = null,
    val macros: List<Macro>? = null,
    val searchQuery: String? = null,
    val tags: Set<MacroTag>? = null,
    val appliedMacro: Macro? = null,
    val allMacrosSize: Int = 0,
    val requestTemplateConfirmation: Boolean = false,
    val isTemplateSendConfirmed: Boolean? = null,
    val templateToSend: Template? = null,
)
