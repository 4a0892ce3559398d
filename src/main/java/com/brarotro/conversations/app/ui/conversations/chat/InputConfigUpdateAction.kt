/*
 * Applies a new chat input configuration to the input view model, then refreshes the call button
 * of the current conversation with that same configuration.
 */
package com.brarotro.conversations.app.ui.conversations.chat

import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfigUpdate

internal class InputConfigUpdateAction(
    private val inputViewModel: BaseChatInputViewModel,
    private val fragment: ConversationChatFragment
) {
    suspend operator fun invoke(config: ChatInputConfig) {
        // Each config variant becomes the matching update: Normal carries channel, from and to,
        // while Social carries only the channel. The when has no else branch, so a new
        // ChatInputConfig subtype will not compile until it gets a branch here.
        inputViewModel.updateConfig(
            when (config) {
                is ChatInputConfig.Normal -> ChatInputConfigUpdate.Normal(
                    config.channel,
                    config.from,
                    config.to,
                )

                is ChatInputConfig.Social -> ChatInputConfigUpdate.Social(
                    config.channel,
                )
            }
        )
        // Runs only after the suspending updateConfig returns, so the call button is refreshed
        // once the input holds the new config.
        fragment.viewModel.refreshCallButton(
            fragment.conversationViewModel.conversation,
            config,
            true
        )
    }
}
