/*
 * Pushes one page of tag search results into pagedTagsChannel, suspending like any emit.
 */
package com.brarotro.conversations.app.ui.conversations.handling

import androidx.paging.PagingData
import com.brarotro.conversations.sdk.models.tag.Tag

internal suspend fun ConversationHandlingViewModel.emitSearchTagsPage(data: PagingData<Tag>) {
    pagedTagsChannel.emit(data)
}
