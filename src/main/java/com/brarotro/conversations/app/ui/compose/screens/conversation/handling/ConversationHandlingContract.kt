/*
 * Defines the view contract for the conversation-handling screen: the state the view renders, the
 * actions it sends, and the one-off events it receives. State holds the pages, the short-id value
 * and its enabled flag, and the current conversation id. Actions set the short id or request
 * custom context cards for a conversation. Failures arrive as an Error event carrying a CmError.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.handling

import androidx.compose.runtime.Immutable
import com.brarotro.conversations.app.managers.CmError
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.base.ViewEvent
import com.brarotro.conversations.sdk.ui.compose.base.ViewState

class ConversationHandlingContract {

    @Immutable
    data class State(
        val pages: List<Page> = emptyList(),
        val shortId: String? = null,
        val shortIdEnabled: Boolean = false,
        val conversationId: String? = null,
    ) : ViewState()

    sealed class Action : ViewAction() {
        data class SetShortId(val shortId: String) : Action()
        data class FetchCustomContextCards(
            val conversationId: String,
            val customerName: String,
            val channel: ConversationChannel,
        ) : Action()
    }

    sealed class Event : ViewEvent() {
        data class Error(val cmError: CmError) : Event()
    }
}
