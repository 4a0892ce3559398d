/*
 * Turns edits in the dialog's tag field into tag searches run by TagSearchEmitter.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import com.brarotro.conversations.sdk.ui.utils.textChanges
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

class TagInputObserver(
    private val dialog: EditConversationTagsDialog
) {

    @OptIn(FlowPreview::class)
    suspend fun observe() {
        // Debounce waits for 300 ms without typing before passing text on, and collectLatest
        // cancels an unfinished search when newer text arrives.
        dialog.binding.tags
            .textChanges()
            .debounce(300)
            .collectLatest(TagSearchEmitter(dialog)::emit)
    }
}
