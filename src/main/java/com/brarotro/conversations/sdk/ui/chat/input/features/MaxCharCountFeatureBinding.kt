/*
 * Shows a character counter whose maximum follows the channel in the input state's config.
 * distinctUntilChanged skips state updates that keep the same channel, so the limit is looked up
 * once per channel change through InputUtils.maxMessageLength.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.internal.InputUtils
import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal fun BaseChatInputViewModel.bindMaxCharCountFeature(view: ChatInputView, viewLifecycleOwner: LifecycleOwner) {
    view.showCounter = true
    chatInputState
        .map { it.config.channel }
        .distinctUntilChanged()
        .onEach { channelKey ->
            val characterLimit = channelKey?.let { InputUtils.maxMessageLength(it) }
            when {
                // A null channel, or a channel for which maxMessageLength gives null, disables the
                // whole input instead of setting a limit.
                characterLimit != null -> view.setCounterMaxLength(characterLimit)
                else -> view.isEnabled = false
            }
        }
        .launchIfNotActive(maxCharCountJob, viewLifecycleOwner) { maxCharCountJob = it }
}
