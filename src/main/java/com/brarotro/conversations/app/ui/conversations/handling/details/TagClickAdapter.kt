/*
 * Adapts a tag click into a suspending call that passes the tag unchanged to the dialog's click
 * handler.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import com.brarotro.conversations.sdk.models.tag.Tag

class TagClickAdapter(
    private val dialog: EditConversationTagsDialog
) {

    suspend operator fun invoke(tag: Tag) {
        dialog.onTagClick(tag)
    }
}
