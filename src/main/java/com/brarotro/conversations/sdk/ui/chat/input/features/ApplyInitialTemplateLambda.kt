/*
 * Suspend callback that responds to a conversation by applying the initial template, but only when
 * the model is a ChatInputViewModel.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel
import com.brarotro.conversations.sdk.ui.chat.input.viewmodel.ChatInputViewModel

internal class ApplyInitialTemplateLambda(private val model: BaseChatInputViewModel) : suspend (ConversationGraphql) -> Unit {
    override suspend fun invoke(graphql: ConversationGraphql) {
        // The conversation argument is not used, and any other BaseChatInputViewModel subclass
        // makes this call do nothing.
        if (model is ChatInputViewModel) {
            model.applyInitialTemplate()
        }
        return Unit
    }
}
