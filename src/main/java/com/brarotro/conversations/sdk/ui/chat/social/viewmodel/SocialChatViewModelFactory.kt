/*
 * Builds the two view models of a social chat screen, the chat itself and its input, from one set
 * of sdk, conversation, agent and channel values. create looks up the requested class in a map of
 * builders and runs a new build on each call. Any class outside that map gets an
 * IllegalArgumentException.
 */
package com.brarotro.conversations.sdk.ui.chat.social.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig
import com.brarotro.conversations.sdk.ui.chat.input.social.viewmodel.SocialChatInputViewModel

class SocialChatViewModelFactory(
    val sdk: ConversationsMobile,
    val conversationId: String,
    val agent: Agent,
    val channel: MessageChannel,
) : ViewModelProvider.Factory {

    /**
     * Keys are matched by exact class, so a subclass of either view model is not found. Only the
     * input view model uses channel.
     */
    private val factories: Map<Class<*>, () -> ViewModel> = mapOf(
        SocialChatViewModel::class.java to { SocialChatViewModel(sdk, agent, conversationId) },
        SocialChatInputViewModel::class.java to {
            SocialChatInputViewModel(sdk = sdk, initConfig = ChatInputConfig.Social(channel, conversationId, agent))
        },
    )

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked but matches, since each key's lambda builds that same class. The
        // error message lists the simple names of the classes that can be built.
        return factories[modelClass]?.invoke() as? T
            ?: throw IllegalArgumentException(
                "SocialViewModelFactory can only create instances of the following classes: ${
                    factories.keys.joinToString(transform = Class<*>::getSimpleName)
                }"
            )
    }
}
