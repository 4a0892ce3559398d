/*
 * Pushes each page of tag suggestions into the dialog's adapter.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details

import androidx.paging.PagingData
import com.brarotro.conversations.sdk.models.tag.Tag

class SuggestionPageSubmitter(
    private val dialog: EditConversationTagsDialog
) {

    suspend fun submit(data: PagingData<Tag>) {
        dialog.adapter.submitData(data)
    }
}
