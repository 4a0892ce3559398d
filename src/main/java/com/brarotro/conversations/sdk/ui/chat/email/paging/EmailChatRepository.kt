package com.brarotro.conversations.sdk.ui.chat.email.paging

import androidx.paging.PagingData
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import kotlinx.coroutines.flow.Flow

/**
 * Source of the paged email chat and of local edits to it. Every insert or removal changes the
 * data source and so causes a new paging source to be emitted.
 */
interface EmailChatRepository {

    /**
     * Flow of chats for which [PagingSource] is created under the hood.
     * Every change in the data source triggers new [PagingSource] to be created and emitted.
     */
    val pagedDataFlow: Flow<PagingData<ChatItem>>

    /**
     * Set chat loaded callback that will be fired when first page is fetched from a server.
     * @param onChatLoaded chat loaded callback
     */
    fun setOnChatLoadedListener(onChatLoaded: () -> Unit)

    /**
     * Marks email with the provided [messageId] as unseen.
     * @param messageId email id
     */
    suspend fun markAsUnseen(messageId: String)

    /**
     * Inserts message to data source.
     * @param message message entity to insert
     */
    suspend fun insertMessage(message: ChatItem.Message)

    /**
     * Removes email draft locally.
     * @param draft draft entity to be removed
     */
    suspend fun removeDraft(draft: ChatItem.Message.EmailDraft)

    /**
     * Inserts event to data source.
     * @param event event entity to insert
     */
    suspend fun insertEvent(event: ChatItem.Event)

    /**
     * INITIAL_PAGE is the first page key; PAGE_SIZE is the number of items requested per page.
     */
    companion object {
        const val INITIAL_PAGE = 0
        const val PAGE_SIZE = 20
    }
}
