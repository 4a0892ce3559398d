/*
 * Writes the chosen queue's name into the setup screen's queue field, and shows the default queue
 * string resource instead when no queue is given.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup

import com.brarotro.conversations.app.databinding.FragmentConversationSetupBinding
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.queue.Queue

internal class QueueFieldUpdater(
    private val binding: FragmentConversationSetupBinding,
    private val fragment: ConversationSetupFragment
) {
    fun update(queue: Queue?) {
        binding.queueField.setText(
            queue?.name ?: fragment.getString(R.string.default_queue)
        )
    }
}
