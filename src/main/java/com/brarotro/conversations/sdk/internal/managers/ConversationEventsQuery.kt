/*
 * Builds a ConversationChangeLogsQuery for one conversation's change log, paged by limit and
 * offset and optionally narrowed by a time range and a set of event types, and runs it on the
 * owner's conversations GraphQL client. Each time bound goes through the owner's Moshi adapter to
 * become a JSON timestamp string before it enters the filter. The owner's handleResponse then
 * either maps the response with ConversationListMapper or falls back to an empty list.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationsData
import com.apollographql.apollo3.api.Optional
import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.internal.graphql.conversations.ConversationChangeLogsQuery
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.CcaasConversationChangeLogViewBoolExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.IntComparisonExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampComparisonExp
import com.brarotro.conversations.sdk.models.DateTimeRange
import com.brarotro.conversations.sdk.models.conversations.EventType
import java.time.LocalDateTime

@Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
internal class ConversationEventsQuery(
  private val eventTypes: List<EventType>?,
  private val dateRange: DateTimeRange?,
  private val owner: ConversationContext,
  private val conversationId: String,
  private val limit: Int,
  private val offset: Int
) {
  // JSON form of the timestamp via Moshi; null when serialization fails or does not yield a string
  private fun jsonOf(localDateTime: LocalDateTime?): String? =
    localDateTime?.let {
      runCatching {
        val jsonValue = owner.moshi.adapter(LocalDateTime::class.java).toJsonValue(it)
        jsonValue as? String
      }.getOrNull()
    }

  /**
   * Filters are combined with and; each absent or blank bound is skipped by listOfNotNull.
   */
  suspend operator fun invoke() =
    ConversationChangeLogsQuery(
      conversationId = conversationId,
      limit = limit,
      offset = offset,
      filter = CcaasConversationChangeLogViewBoolExp(
        and = Optional.presentIfNotNull(
          listOfNotNull(
            dateRange?.let { range ->
              jsonOf(range.startDateTime)
                ?.takeIf { it.isNotBlank() }
                ?.let { dateTime ->
                  CcaasConversationChangeLogViewBoolExp(
                    createdAt = Optional.Present(
                      TimestampComparisonExp(
                        gt = Optional.presentIfNotNull(if (!range.startInclusive) {
                          // startInclusive picks exactly one of gt and gte, and
                          // presentIfNotNull(null) makes the other Absent; an inclusive start
                          // yields createdAt gte that timestamp and no gt field.
                          dateTime
                        } else {
                          null
                        }),
                        gte = Optional.presentIfNotNull(if (range.startInclusive) {
                          dateTime
                        } else {
                          null
                        })
                      )
                    )
                  )
                }
            },
            dateRange?.let { range ->
              jsonOf(range.endDateTime)
                ?.takeIf { it.isNotBlank() }
                ?.let { dateTime ->
                  CcaasConversationChangeLogViewBoolExp(
                    createdAt = Optional.Present(
                      TimestampComparisonExp(
                        lt = Optional.presentIfNotNull(if (!range.endInclusive) {
                          // The end bound mirrors the start, using lte when endInclusive and lt
                          // otherwise. It is its own and-clause, so if only the end serializes to
                          // a non-blank string, only the upper bound is sent.
                          dateTime
                        } else {
                          null
                        }),
                        lte = Optional.presentIfNotNull(if (range.endInclusive) {
                          dateTime
                        } else {
                          null
                        })
                      )
                    )
                  )
                }
            },
            eventTypes?.let { types ->
              CcaasConversationChangeLogViewBoolExp(
                or = Optional.presentIfNotNull(types.map {
                  // Each event type becomes an equality test on its graphqlEnumIndex, and these
                  // are joined under or, so a row with any listed type matches. With an inclusive
                  // start, an exclusive end and two types, the and list holds three clauses: gte
                  // start, lt end, and an or of two equalities.
                  CcaasConversationChangeLogViewBoolExp(
                    eventType = Optional.presentIfNotNull(IntComparisonExp(
                      eq = Optional.presentIfNotNull(it.graphqlEnumIndex)
                    ))
                  )
                })
              )
            }
          ).takeIf { it.isNotEmpty() }
        )
      )
    ).let {
      // The response is cast to ConversationsData before mapping, so the query's data must be of
      // that type or the cast throws.
      owner.handleResponse(
        (owner.communicator as ApiCommunicator).conversationsGraphqlClient.query(
          it
        ),
        { response -> ConversationListMapper(response as ConversationsData, owner).map() },
        { emptyList() }
      )
    }
}
