/*
 * Builds ChatInputViewModel instances for a ViewModelProvider, using the SDK instance and normal
 * input config held by the factory.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig

/**
 * Factory for creating [ChatInputViewModel] instances.
 *
 * @property sdk The Conversations SDK instance.
 * @property config The input configuration.
 */
internal class ChatInputViewModelFactory(
    private val sdk: ConversationsMobile,
    private val config: ChatInputConfig.Normal
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast to T holds because the only returning branch requires modelClass to
     * accept ChatInputViewModel. Any other class throws IllegalStateException instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return when {
            modelClass.isAssignableFrom(ChatInputViewModel::class.java) -> ChatInputViewModel(sdk, config)
            else -> throw IllegalStateException("Unknown ViewModel class")
        } as T
    }
}
