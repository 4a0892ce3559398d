/*
 * Wraps the view model's handleTagEvents as a suspend function of a tag dialog event.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.tag.TagDialogEvent

// Forwards tag dialog events to handleTagEvents
internal class TagEventsReference(
    private val receiver: BaseChatInputViewModel,
) : suspend (TagDialogEvent) -> Unit {

    /**
     * Each event is handed over unchanged, and the call returns Unit.
     */
    override suspend fun invoke(event: TagDialogEvent): Unit = receiver.handleTagEvents(event)
}
