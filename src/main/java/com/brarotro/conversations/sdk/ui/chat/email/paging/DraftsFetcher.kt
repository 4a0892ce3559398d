/*
 * Supplies the email drafts of one conversation to the shared timestamp-based fetcher, which is
 * built with the given ordering.
 */
package com.brarotro.conversations.sdk.ui.chat.email.paging

import com.brarotro.conversations.sdk.managers.EmailManager
import com.brarotro.conversations.sdk.models.DateTimeRange
import com.brarotro.conversations.sdk.models.email.Draft
import com.brarotro.conversations.sdk.ui.chat.list.paging.PagingItemsOrdering
import com.brarotro.conversations.sdk.ui.chat.list.paging.TimestampBasedFetcher

internal class DraftsFetcher(
    private val conversationId: String,
    private val emailManager: EmailManager,
    ordering: PagingItemsOrdering
) : TimestampBasedFetcher<Draft>(ordering = ordering) {

    override suspend fun fetchAll(filter: DateTimeRange?): List<Draft> {
        return emailManager.draftsQuery(conversationId, DRAFTS_MAX_LIMIT, 0, filter)
    }

    companion object {
        /**
         * Upper bound passed with offset 0, so fetchAll asks for all drafts in one call instead of
         * paging them.
         */
        private const val DRAFTS_MAX_LIMIT = 999
    }
}
