/*
 * Stores a loaded page of conversations in the local database, replacing all stored rows on
 * refresh.
 */
package com.brarotro.conversations.app.repositories

import androidx.paging.LoadType

import com.brarotro.conversations.app.db.entities.ConversationTable

private suspend fun ConversationsRepoImpl.insertValidConversations(
    loadType: LoadType,
    validConversations: List<ConversationTable>
) {
    // Other load types keep existing rows and only add.
    if (loadType == LoadType.REFRESH) {
        conversationDao.deleteAllConversations()
    }
    conversationDao.insertConversations(*validConversations.toTypedArray())
}
