/*
 * Renders an internal note message. The item and the agent read from agentHolder are turned into a
 * note state through toState, and NoteItem draws that state.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.runtime.Composable

import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder

internal class InternalMessageContainer(
    val agentHolder: ImmutableHolder<Agent?>,
) : @Composable (ChatItem.Message.Internal) -> Unit {
    @Composable
    override fun invoke(item: ChatItem.Message.Internal) {
        // The agent may be null and is passed on as it is.
        NoteItem(
            state = item.toState(agentHolder.value),
        )
    }
}
