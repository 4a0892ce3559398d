/*
 * Adapts the model's assign-to-me action into a suspend (Unit) -> Unit function value; the Unit
 * argument is ignored.
 */
package com.brarotro.conversations.sdk.ui.chat.input.features

import com.brarotro.conversations.sdk.ui.chat.input.BaseChatInputViewModel

internal class AssignConversationLambda(val model: BaseChatInputViewModel) : suspend (Unit) -> Unit {
    override suspend fun invoke(p1: Unit) {
        model.assignConversationToMe()
    }

}
