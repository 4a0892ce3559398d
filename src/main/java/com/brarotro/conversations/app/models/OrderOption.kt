/*
 * Lists the sorting choices and maps them to and from the ordering strings stored on a
 * conversation view. Each option pairs a title, an OrderBy and a my-work flag. The flag splits the
 * entries into eight choices for the my-work view and seven for every other view. Declaration
 * order within each group sets both the order the choices are shown in and the default.
 */
package com.brarotro.conversations.app.models

import androidx.annotation.StringRes
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.Direction
import com.brarotro.conversations.sdk.models.OrderBy

/**
 * Sorting choices for the conversation lists. The my-work options are sorted both by the server and
 * by the local table (their ordering keys are the ones ConversationDao.getPagedConversations knows);
 * the others are passed to the conversation search as they are.
 */
enum class OrderOption(
    @StringRes val title: Int,
    val orderBy: OrderBy,
    val isMyWork: Boolean
) {
    /**
     * First my-work entry, so findByView falls back to it when the my-work view has no ordering;
     * moving another my-work entry above it changes that default.
     */
    LATEST_UPDATED(R.string.latest_updated, OrderBy("CONVERSATION_UPDATED_AT", Direction.DESC), true),
    OLDEST_UPDATED(R.string.oldest_updated, OrderBy("CONVERSATION_UPDATED_AT", Direction.ASC), true),
    LATEST_ASSIGNED(R.string.latest_assigned, OrderBy("CONVERSATION_ASSIGNED_AT", Direction.DESC), true),
    OLDEST_ASSIGNED(R.string.oldest_assigned, OrderBy("CONVERSATION_ASSIGNED_AT", Direction.ASC), true),
    LATEST_BY_CONV_MESSAGE(R.string.latest_by_conversation_message, OrderBy("LAST_MESSAGE_CREATED_AT", Direction.DESC), true),
    OLDEST_BY_CONV_MESSAGE(R.string.oldest_by_conversation_message, OrderBy("LAST_MESSAGE_CREATED_AT", Direction.ASC), true),
    LATEST_BY_CUSTOMER_REPLY(R.string.latest_by_customer_reply, OrderBy("LAST_CUSTOMER_REPLY_CREATED_AT", Direction.DESC), true),
    OLDEST_BY_CUSTOMER_REPLY(R.string.oldest_by_customer_reply, OrderBy("LAST_CUSTOMER_REPLY_CREATED_AT", Direction.ASC), true),

    /**
     * First entry of the search group, so it is the default for any view other than my-work.
     */
    PENDING_ASC(R.string.sorting_pending_asc, OrderBy("pendingMessageCreatedAt", Direction.ASC), false),
    PENDING_DESC(R.string.sorting_pending_desc, OrderBy("pendingMessageCreatedAt", Direction.DESC), false),
    CLOSED_AT_ASC(R.string.sorting_closed_at_asc, OrderBy("closedAt", Direction.ASC), false),
    CLOSED_AT_DESC(R.string.sorting_closed_at_desc, OrderBy("closedAt", Direction.DESC), false),
    CUSTOMER_NAME_ASC(R.string.sorting_customer_name_asc, OrderBy("customerName", Direction.ASC), false),
    QUEUE_NAME_ASC(R.string.sorting_queue_name_asc, OrderBy("queueName", Direction.ASC), false),
    STATUS_ASC(R.string.sorting_status_asc, OrderBy("status", Direction.ASC), false);

    /** The key stored in a view's orderBy set, "PROPERTY:DIRECTION". */
    val ordering: String
        get() = orderBy.queryFormat()

    /**
     * findByView's first() cannot throw while each group has at least one entry; removing every
     * option of a group would make it throw for views of that group.
     */
    companion object {
        // Returns the first entry whose ordering equals the argument, and null for a null or
        // unknown string. No two entries share both a property and a direction, so at most one
        // entry can match.
        fun findByOrderingOrNull(ordering: String?): OrderOption? =
            entries.firstOrNull { it.ordering == ordering }

        /** The options offered for a view: the my-work view sorts locally, the others search. */
        fun valuesFor(view: NavDrawerView): List<OrderOption> =
            entries.filter { it.isMyWork == (view.id == NavDrawerView.DefaultView.myWork.id) }

        /** The view's current ordering, or the first option offered for it when it has none. */
        fun findByView(view: NavDrawerView): OrderOption =
            findByOrderingOrNull(view.conversationSearchParams?.orderBy?.firstOrNull())
                ?: valuesFor(view).first()
    }
}
