/*
 * Builds a created-at filter from an optional date range and runs a paged notes query for one
 * conversation, mapping the response to notes. Each bound is serialized with the manager's Moshi
 * LocalDateTime adapter and becomes its own NoteViewBoolExp, and the bounds are joined under
 * "and".
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.messages.Note

import com.apollographql.apollo3.api.Optional
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.graphql.conversations.NotesQuery
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.NoteViewBoolExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampComparisonExp
import com.brarotro.conversations.sdk.models.DateTimeRange
import java.time.LocalDateTime

internal class FetchConversationsByRange(
    private val range: DateTimeRange?,
    private val manager: MessagesManagerImpl,
    private val conversationId: String,
    private val pageSize: Int,
    private val pageIndex: Int,
) {
    suspend fun fetch(): List<Note> {
        val inclusionFilter = range?.let { r ->
            val startString = r.startDateTime?.let {
                // Any serialization failure or non-string result turns into null, which drops that
                // bound instead of failing the fetch.
                runCatching {
                    manager.moshi.adapter(LocalDateTime::class.java).toJsonValue(it) as? String
                }.getOrNull()
            }
            val endString = r.endDateTime?.let {
                runCatching {
                    manager.moshi.adapter(LocalDateTime::class.java).toJsonValue(it) as? String
                }.getOrNull()
            }

            // startInclusive picks gte, otherwise gt; the other field stays absent because
            // presentIfNotNull(null) yields Optional.Absent.
            val start = startString?.takeIf { it.isNotBlank() }?.let { s ->
                NoteViewBoolExp(
                    createdAt = Optional.Present(
                        TimestampComparisonExp(
                            gte = Optional.presentIfNotNull(if (r.startInclusive) s else null),
                            gt = Optional.presentIfNotNull(if (r.startInclusive) null else s)
                        )
                    )
                )
            }

            // Works like the start bound, with lte for an inclusive end and lt otherwise.
            val end = endString?.takeIf { it.isNotBlank() }?.let { e ->
                NoteViewBoolExp(
                    createdAt = Optional.Present(
                        TimestampComparisonExp(
                            lte = Optional.presentIfNotNull(if (r.endInclusive) e else null),
                            lt = Optional.presentIfNotNull(if (r.endInclusive) null else e)
                        )
                    )
                )
            }

            // A range with an inclusive start and an exclusive end gives [createdAt gte start,
            // createdAt lt end]; when neither bound is usable the list is empty.
            listOfNotNull(start, end)
        }

        // A null range or an empty list leaves "and" absent, so the query has no date restriction.
        val filter = NoteViewBoolExp(
            and = Optional.presentIfNotNull(if (inclusionFilter.isNullOrEmpty()) null else inclusionFilter)
        )

        val noteContentsQuery = NotesQuery(conversationId, pageSize, pageIndex, filter)
        // MapMessagesContinuation maps the query response, and the last lambda gives an empty list
        // as handleResponse's alternative result.
        return manager.handleResponse(
            (manager.communicator as ApiCommunicator).conversationsGraphqlClient
                .query(noteContentsQuery), { MapMessagesContinuation(manager)(it) }
        ) { emptyList() }
    }
}
