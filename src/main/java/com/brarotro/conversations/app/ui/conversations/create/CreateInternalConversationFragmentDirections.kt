/*
 * Builds the single navigation step from the internal-conversation screen to the queue selection
 * dialog.
 */
package com.brarotro.conversations.app.ui.conversations.create

import androidx.navigation.NavDirections
import com.brarotro.conversations.sdk.models.queue.Queue
import unnamed.QueueSelectAutocompleteDialogDirections

class CreateInternalConversationFragmentDirections private constructor() {
    companion object {
        /**
         * Title and hint are required and the queue may be null; all three pass straight into
         * QueueSelectAutocompleteDialogDirections.
         */
        fun goToQueueSelectAutocompleteDialog(
            title: String,
            hint: String,
            queue: Queue?
        ): NavDirections =
            QueueSelectAutocompleteDialogDirections(
                title,
                hint,
                queue
            )
    }
}
