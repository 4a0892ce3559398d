/*
 * Inserts a chat event through the view model's repository, and must be called from a coroutine.
 */
package com.brarotro.conversations.sdk.ui.chat.social.viewmodel

import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

class InsertEventAction(private val viewModel: SocialChatViewModel) {
    suspend fun invoke(event: ChatItem.Event) {
        viewModel.repository.insertEvent(event)
    }
}
