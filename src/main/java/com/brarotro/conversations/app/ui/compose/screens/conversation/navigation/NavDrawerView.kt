/*
 * Models the entries of a conversation navigation drawer as a sealed, parcelable hierarchy:
 * built-in views named by string resources, one default queue, and user-defined custom views. Each
 * entry carries an optional id, an optional count and the search parameters used to query its
 * conversations. Shared methods branch on the concrete subtype to build a label, optionally with a
 * capped count, and to return updated copies with a new count or ordering, so callers replace an
 * entry rather than mutate it. The companion's result-column filters are the base that several
 * built-in views copy and adjust.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.navigation

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import com.brarotro.conversations.app.models.ConversationSearchParams
import com.brarotro.conversations.app.models.OrderOption
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.DateRange
import com.brarotro.conversations.sdk.models.conversations.View
import com.brarotro.conversations.sdk.models.conversations.views.QueryFilters
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class NavDrawerView : Parcelable {

    /**
     * Nullable here because CustomView may have no id and DefaultQueue starts with none.
     */
    abstract val id: String?
    abstract val count: Int?
    abstract val conversationSearchParams: ConversationSearchParams?

    // Counts above the maximum are shown as "999+"
    fun displayCount(): String? = count?.let {
        // The check is strictly greater-than, so 999 shows as "999" and 1000 as "999+"; a null
        // count yields null, which nameWithCount reads as "no count to show".
        if (it > CONVERSATIONS_MAX_COUNT) {
            "$CONVERSATIONS_MAX_COUNT+"
        } else {
            it.toString()
        }
    }

    /**
     * The when is exhaustive because the class is sealed; the result is nullable only through
     * CustomView, whose name may be null.
     */
    fun name(context: Context) = when (this) {
        is DefaultView -> context.getString(nameRes)
        is CustomView -> name
        is DefaultQueue -> context.getString(nameRes)
    }

    /**
     * Example: a name "Inbox" with count 1500 is formatted through the placeholder string with
     * "Inbox" and "999+"; with a null count the bare name is returned, or an empty string when
     * that name is null too.
     */
    fun nameWithCount(context: Context) = displayCount()?.let {
        context.getString(
            R.string.conversation_view_placeholder,
            name(context),
            it
        )
    } ?: name(context).orEmpty()

    /**
     * Each branch returns a fresh instance of the same subtype and leaves the receiver unchanged;
     * for DefaultQueue the copy runs the constructor again, so its body properties are rebuilt
     * rather than carried over.
     */
    fun updateCount(count: Int?) = when (this) {
        is DefaultView -> copy(count = count)
        is CustomView -> copy(count = count)
        is DefaultQueue -> copy(count = count)
    }

    /**
     * Replaces the whole ordering set with this single entry; a CustomView without search
     * parameters stays null, and DefaultQueue returns itself with its ordering untouched.
     */
    fun updateOrder(orderBy: String) = when (this) {
        is DefaultView -> copy(
            conversationSearchParams = conversationSearchParams.copy(
                orderBy = setOf(orderBy)
            )
        )

        is CustomView -> copy(conversationSearchParams = conversationSearchParams?.copy(orderBy = setOf(orderBy)))
        is DefaultQueue -> this
    }

    /**
     * A built-in view: fixed id string, localized name resource, non-null search parameters and an
     * optional SDK view type.
     */
    @Parcelize
    data class DefaultView(
        override val id: String,
        @StringRes val nameRes: Int,
        override val conversationSearchParams: ConversationSearchParams,
        val view: View? = null,
        override val count: Int? = null
    ) : NavDrawerView() {
        companion object {
            /**
             * Starts from an empty QueryFilters rather than the shared defaults, is sorted by
             * latest update and has no view type.
             */
            val myWork = DefaultView(
                id = "MY_WORK",
                nameRes = R.string.my_work,
                conversationSearchParams = ConversationSearchParams(
                    orderBy = setOf(
                        OrderOption.LATEST_UPDATED.ordering
                    ),
                    filters = QueryFilters()
                )
            )

            val myConversations = DefaultView(
                id = "MY_CONVERSATIONS",
                nameRes = R.string.my_conversations,
                conversationSearchParams = ConversationSearchParams(
                    orderBy = setOf(OrderOption.PENDING_ASC.ordering),
                    filters = defaultQueryFilters.copy(
                        isDefaultQueue = false,
                        isUnassignedAgent = false,
                        onlyAgentsQueues = false,
                        excludeBots = true
                    )
                ),
                view = View.MY_CONVERSATIONS
            )

            /**
             * Shares the filters and view type of myConversations but uses its own id and the "my
             * work" label.
             */
            val myWorkSearch = myConversations.copy(
                id = "MY_WORK_SEARCH",
                nameRes = R.string.my_work
            )

            val allWork = DefaultView(
                id = "ALL_WORK",
                nameRes = R.string.all_work,
                conversationSearchParams = ConversationSearchParams(
                    orderBy = setOf(OrderOption.PENDING_ASC.ordering),
                    filters = defaultQueryFilters.copy(
                        isDefaultQueue = false,
                        isUnassignedAgent = false,
                        onlyAgentsQueues = false
                    )
                ),
                view = View.ALL
            )
            /**
             * Differs from allWork only in setting isUnassignedAgent to true.
             */
            val unassigned = DefaultView(
                id = "UNASSIGNED",
                nameRes = R.string.unassigned,
                conversationSearchParams = ConversationSearchParams(
                    orderBy = setOf(OrderOption.PENDING_ASC.ordering),
                    filters = defaultQueryFilters.copy(
                        isDefaultQueue = false,
                        isUnassignedAgent = true,
                        onlyAgentsQueues = false
                    )
                ),
                view = View.UNASSIGNED
            )
            /**
             * Only internalView is changed; the default columns and all other flags keep their
             * values.
             */
            val internal = DefaultView(
                id = "INTERNAL",
                nameRes = R.string.internal,
                conversationSearchParams = ConversationSearchParams(
                    orderBy = setOf(OrderOption.PENDING_ASC.ordering),
                    filters = defaultQueryFilters.copy(
                        internalView = true
                    )
                ),
                view = View.INTERNAL_CONVERSATIONS
            )
            /**
             * Filters are built from scratch to closed conversations in the last 30 days; the
             * range is passed as the enum ordinal in text form, and the columns are the defaults
             * with "closedAt" added, or null if the defaults have no columns.
             */
            val history = DefaultView(
                id = "HISTORY",
                nameRes = R.string.history,
                conversationSearchParams = ConversationSearchParams(
                    orderBy = setOf(OrderOption.CLOSED_AT_ASC.ordering),
                    filters = QueryFilters(
                        statuses = setOf(ConversationStatus.CLOSED.graphqlEnumIndex),
                        isDefaultQueue = false,
                        isUnassignedAgent = false,
                        closedAtDateRange = DateRange.LAST_30_DAYS.ordinal.toString(),
                        onlyAgentsQueues = true,
                        resultColumns = defaultQueryFilters.resultColumns?.plus("closedAt")
                    )
                )
            )

            /**
             * Uses its own column set, which is the default list plus the two callback timestamp
             * columns; the callback status and type values are passed as given.
             */
            val callback = DefaultView(
                id = "CALLBACK",
                nameRes = R.string.callback,
                conversationSearchParams = ConversationSearchParams(
                    orderBy = setOf(OrderOption.PENDING_ASC.ordering),
                    filters = QueryFilters(
                        callbackStatuses = listOf(1),
                        callbackTypes = listOf(0),
                        resultColumns = setOf(
                            "queueId",
                            "status",
                            "agentId",
                            "channel",
                            "isMultichannel",
                            "topic",
                            "customerName",
                            "customerIdentitySourceId",
                            "agentName",
                            "queueName",
                            "priority",
                            "customerSentiment",
                            "createdAt",
                            "pendingMessageCreatedAt",
                            "callbacksCreatedAt",
                            "callbacksPendingSince"
                        )
                    )
                ),
                view = View.CALLBACK
            )

            /**
             * Limited to bot conversations within agents' queues, the reverse of myConversations,
             * which excludes bots.
             */
            val chatbots = DefaultView(
                id = "CHATBOTS",
                nameRes = R.string.all_chatbots,
                conversationSearchParams = ConversationSearchParams(
                    orderBy = setOf(OrderOption.PENDING_ASC.ordering),
                    filters = defaultQueryFilters.copy(
                        isDefaultQueue = false,
                        isUnassignedAgent = false,
                        onlyAgentsQueues = true,
                        botsOnly = true
                    )
                ),
                view = View.BOT_CONVERSATIONS
            )
        }
    }

    /**
     * Count is the only constructor parameter, so equality, copy and parceling consider the count
     * alone; the ignored properties are recomputed on every construction, including after
     * unparceling.
     */
    @Parcelize
    data class DefaultQueue(
        override val count: Int? = null
    ) : NavDrawerView() {
        // Only the count is parceled; the rest is rebuilt on creation
        @IgnoredOnParcel
        override var id: String? = null
            /**
             * The setter is private, so outside code can only read the id, which starts as null.
             */
            private set

        @IgnoredOnParcel
        override val conversationSearchParams = ConversationSearchParams(
            filters = defaultQueryFilters.copy(
                isDefaultQueue = true,
                excludeBots = true
            )
        )

        /**
         * Fixed label resource read by name().
         */
        @IgnoredOnParcel
        @StringRes
        val nameRes = R.string.default_queue
    }

    /**
     * A user-defined view whose fields are all optional; its label is a plain string rather than a
     * resource.
     */
    @Parcelize
    data class CustomView(
        override val id: String? = null,
        override val count: Int? = null,
        override val conversationSearchParams: ConversationSearchParams? = null,
        val name: String? = null
    ) : NavDrawerView()

    companion object {
        /**
         * Threshold used by displayCount for the "+" suffix.
         */
        private const val CONVERSATIONS_MAX_COUNT = 999
        /**
         * Sets only the result columns and leaves every other filter at its QueryFilters default;
         * views derive from it with copy, so this shared instance is never altered.
         */
        val defaultQueryFilters = QueryFilters(
            resultColumns = setOf(
                "queueId",
                "status",
                "agentId",
                "channel",
                "isMultichannel",
                "topic",
                "customerName",
                "customerIdentitySourceId",
                "agentName",
                "queueName",
                "priority",
                "customerSentiment",
                "createdAt",
                "pendingMessageCreatedAt"
            )
        )
    }
}
