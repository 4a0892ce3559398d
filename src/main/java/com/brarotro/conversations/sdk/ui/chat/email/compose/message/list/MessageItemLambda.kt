package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.MessageContainer
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.compose.immutable

/**
 * Item content of the messages list. Renders the message at the given index in a message container.
 *
 * @param items list of messages which should be rendered
 * @param state holds overall ui state
 * @param onMessageAction called each time a message related action is triggered
 * @param onEventAction called each time an event is triggered
 * @param onDraftAction called each time a draft related action is triggered
 */
internal class MessageItemLambda(
    private val items: LazyPagingItems<ChatItem>,
    private val state: EmailMessagesContract.State,
    private val onMessageAction: (MessageAction) -> Unit,
    private val onEventAction: (EmailMessagesContract.Action) -> Unit,
    private val onDraftAction: (DraftAction) -> Unit
) : @Composable (LazyItemScope, index: Int) -> Unit {

    @Composable
    override fun LazyItemScope.invoke(index: Int) {
        // Reading a LazyPagingItems by index tells Paging which index was accessed, so nearby
        // pages can load. The result is nullable, for example for a placeholder, and is passed to
        // MessageContainer as is.
        val message = items[index]
        // The agent is taken from the state on each recomposition of this item, so a changed agent
        // reaches every visible message.
        MessageContainer(
            message,
            state.agent.immutable(),
            onMessageAction,
            onEventAction,
            onDraftAction,
        )
    }
}
