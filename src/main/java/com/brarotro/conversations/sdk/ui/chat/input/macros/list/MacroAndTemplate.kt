/*
 * Pairs a macro with its template for TemplateAppliedReducer; either side may be null and is
 * copied into the state as is.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.template.Template

internal data class MacroAndTemplate(
    val macro: Macro?,
    val template: Template?,
)
