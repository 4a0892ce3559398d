/*
 * Identifies each tag list item by its tag id, so diffing treats equal ids as one row.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.tags

import com.brarotro.conversations.sdk.ui.chat.input.macros.BaseDiffItemCallback

internal class MacroTagsDiffItemCallback : BaseDiffItemCallback<MacroTagsAdapter.Item, String>() {
    override fun getItemIdentifier(item: MacroTagsAdapter.Item): String? {
        return item.tag.id
    }
}
