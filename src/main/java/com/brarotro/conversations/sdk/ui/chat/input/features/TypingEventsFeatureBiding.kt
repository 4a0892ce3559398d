/*
 * Turns text changes from the chat input view into typing events, by channel: live chat sends
 * throttled start events for non-empty text, while Apple Business Chat pairs one start with one
 * stop through a shared local flag. Each collector starts through launchIfNotActive, whose
 * callback stores the new job in its model field.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.common.utils.throttleFirst
import com.brarotro.conversations.sdk.models.conversations.TypingType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

internal fun ChatInputViewModel.bindTypingEventFeature(
    view: ChatInputView,
    viewLifecycleOwner: LifecycleOwner,
) {
    if (config.channel == MessageChannel.LIVE_CHAT) {
        view.messageChanges
            .filter {
                // The channel is re-read on each emission, so changes are dropped once it no
                // longer reads LIVE_CHAT.
                it.isNotEmpty() && config.channel == MessageChannel.LIVE_CHAT
            }
            .throttleFirst(3_000)
            .onEach {
                sendTypingEvent(TypingType.TYPING_STARTED)
            }
            .launchIfNotActive(typingEventStartLcJob, viewLifecycleOwner) { typingEventStartLcJob = it }
    }

    if (config.channel == MessageChannel.APPLE_BUSINESS_CHAT) {
        // true while no typing session is open, so only the first change after a stop sends a start event
        var ended = true
        view.messageChanges
            .filter {
                ended && it.isNotEmpty() && config.channel == MessageChannel.APPLE_BUSINESS_CHAT
            }
            .onEach {
                // Cleared before sending, so later changes are filtered out until the stop
                // collector sets it again.
                ended = false
                sendTypingEvent(TypingType.TYPING_STARTED)
            }
            .launchIfNotActive(typingEventStartAbcJob, viewLifecycleOwner) { typingEventStartAbcJob = it }

        view.messageChanges
            .filter {
                config.channel == MessageChannel.APPLE_BUSINESS_CHAT
            }
            .transformLatest {
                // transformLatest cancels this wait on each new change, so the stop fires only
                // after 3000 ms without changes; changes at 0 and 2000 ms give one stop near 5000
                // ms.
                delay(3000)
                ended = true
                sendTypingEvent(TypingType.TYPING_STOPPED)
                emitAll(flowOf(Unit))
            }
            .launchIfNotActive(typingEventStopAbcJob, viewLifecycleOwner) { typingEventStopAbcJob = it }
    }
}
