/*
 * Inserts a social chat message through the view model's repository, suspending until the
 * repository call returns.
 */
package com.brarotro.conversations.sdk.ui.chat.social.viewmodel

import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem

internal object MessageInsertHandler {
    suspend fun insert(message: ChatItem.Message.Social, viewModel: SocialChatViewModel) {
        viewModel.repository.insertMessage(message)
    }
}
