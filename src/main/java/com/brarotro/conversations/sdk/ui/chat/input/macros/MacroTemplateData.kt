/*
 * Parsed template id and mismatch flag; the defaults mean no match.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros

internal data class MacroTemplateData(
    val templateId: String? = null,
    val isChannelMismatch: Boolean = false,
)
