/*
 * Gives BaseDiffItemCallback each macro's id as its identifier, which this list's diffing is built
 * on.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.list

import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.ui.chat.input.macros.BaseDiffItemCallback

internal class MacrosDiffItemCallback : BaseDiffItemCallback<Macro, String>() {
    override fun getItemIdentifier(item: Macro): String? {
        return item.id
    }
}
