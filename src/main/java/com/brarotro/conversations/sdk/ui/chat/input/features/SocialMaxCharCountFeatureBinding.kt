/*
 * Sets the chat input's character counter limit from the channel in the social view model's
 * config, read once when binding. For Twitter posts it also follows replyMention and collects that
 * flow through launchIfNotActive, keeping the job in socialMaxCharCountJob.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import androidx.lifecycle.LifecycleOwner
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputView
import com.brarotro.conversations.sdk.ui.chat.input.internal.InputUtils
import com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel.SocialChatInputViewModel
import com.brarotro.conversations.sdk.ui.utils.launchIfNotActive
import kotlinx.coroutines.flow.onEach

internal fun SocialChatInputViewModel.bindSocialMaxCharCountFeature(
    view: ChatInputView,
    viewLifecycleOwner: LifecycleOwner,
) {
    val currentChannel = chatInputState.value.config.channel
    val maxLength = InputUtils.maxMessageLength(currentChannel)
    view.setCounterMaxLength(maxLength)

    if (currentChannel == MessageChannel.TWITTER_POST) {
        // The limit shrinks by the mention text length. With a maximum of 100 and the mention
        // "@abc", the limit becomes 96. A null mention restores 100.
        replyMention.onEach { mention ->
            view.setCounterMaxLength(maxLength - (mention?.text?.length ?: 0))
        }.launchIfNotActive(
            socialMaxCharCountJob,
            viewLifecycleOwner,
            doOnInit = { socialMaxCharCountJob = it }
        )
    }
}
