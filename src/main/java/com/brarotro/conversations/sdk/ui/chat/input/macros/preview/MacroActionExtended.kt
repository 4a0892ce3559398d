/*
 * Wraps a macro action with the text used to show it and a channel-mismatch flag.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import android.content.Context
import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.models.macro.MacroAction

@Immutable
data class MacroActionExtended(
    val action: MacroAction,
    val previewValue: String? = null,
    val previewResId: Int? = null,
    val isChannelMismatch: Boolean = false
) {
    fun localisedValue(context: Context): String {
        // A resource id wins over previewValue, and with neither set an empty string is returned.
        return previewResId?.let(context::getString) ?: previewValue ?: ""
    }
}
