/*
 * Stores each conversation it receives in the model's conversation property; each call overwrites
 * the one before, so the model keeps the latest.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel

internal class SetConversationLambda(private val model: BaseChatInputViewModel) : suspend (ConversationGraphql) -> Unit {
    override suspend fun invoke(graphql: ConversationGraphql) {
        model.conversation = graphql
    }
}
