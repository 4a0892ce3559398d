/*
 * Builds a paged DraftsQuery for one conversation, optionally limited by a single creation or
 * update time range, and runs it on the conversations GraphQL client. Range bounds are turned into
 * strings with the manager's Moshi LocalDateTime adapter. Each usable bound becomes its own
 * comparison entry joined under _and. The response goes through manager.handleResponse, together
 * with a mapper that returns sanitized Draft models and an empty-list fallback.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.apollographql.apollo3.api.Optional
import com.brarotro.conversations.sdk.internal.converters.EmailConverter
import com.brarotro.conversations.sdk.models.DateTimeRange
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftsQuery
import com.brarotro.conversations.sdk.internal.graphql.conversations.DraftsQueryData
import com.brarotro.conversations.sdk.models.email.Draft
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.DraftViewBoolExp
import com.brarotro.conversations.sdk.internal.graphql.conversations.type.TimestampComparisonExp
import java.time.LocalDateTime

internal class DraftsQueryLambda(private val createdAtRange: DateTimeRange?, private val updatedAtRange: DateTimeRange?,
        private val manager: EmailManagerImpl, private val conversationId: String, private val pageSize: Int,
        private val pageOffset: Int) {
    suspend operator fun invoke(): List<Draft> {
        // Both ranges set throws IllegalArgumentException. createdAtRange filters createdAt and updatedAtRange
        // filters updatedAtTs, so only one timestamp field is filtered per query.
        require(createdAtRange == null || updatedAtRange == null) {
            "Only one DateTimeRange filter is supported for single query."
        }
        // After the require at most one range is non-null, so this picks whichever was given; null
        // means no time filter.
        val rangeToUse = createdAtRange ?: updatedAtRange

        val andFilters = mutableListOf<DraftViewBoolExp>()

        rangeToUse?.let { dateTimeRange ->
            val hasCreatedAtFilter = createdAtRange != null
            val hasUpdatedAtFilter = updatedAtRange != null

            // A bound that fails to serialize, or serializes to something other than a String,
            // becomes null and is dropped without error, so the query may run with fewer bounds
            // than the caller set.
            val startDateTime = dateTimeRange.startDateTime?.let {
                runCatching { manager.moshi.adapter(LocalDateTime::class.java).toJsonValue(it) as? String }.getOrNull()
            }
            val endDateTime = dateTimeRange.endDateTime?.let {
                runCatching { manager.moshi.adapter(LocalDateTime::class.java).toJsonValue(it) as? String }.getOrNull()
            }

            // A null or blank start string adds no entry. The inclusive flag picks gte over gt;
            // for example, startInclusive = true sends gte = start and leaves gt absent.
            if (!startDateTime.isNullOrBlank()) {
                val timestampComparisonExp = TimestampComparisonExp(
                    gt = Optional.presentIfNotNull(startDateTime.takeIf { !dateTimeRange.startInclusive }),
                    gte = Optional.presentIfNotNull(startDateTime.takeIf { dateTimeRange.startInclusive })
                )

                // Only the field for the given range is present, createdAt for createdAtRange, updatedAtTs for
                // updatedAtRange.
                val boolExp = DraftViewBoolExp(
                    createdAt = if (hasCreatedAtFilter) Optional.present(timestampComparisonExp) else Optional.absent(),
                    updatedAt = if (hasUpdatedAtFilter) Optional.present(timestampComparisonExp) else Optional.absent()
                )
                // Start and end bounds are added as separate entries in andFilters.
                andFilters.add(boolExp)
            }

            // The end bound works the same way: endInclusive = true sends lte, and false sends lt.
            if (!endDateTime.isNullOrBlank()) {
                val timestampComparisonExp = TimestampComparisonExp(
                    lt = Optional.presentIfNotNull(endDateTime.takeIf { !dateTimeRange.endInclusive }),
                    lte = Optional.presentIfNotNull(endDateTime.takeIf { dateTimeRange.endInclusive })
                )

                val boolExp = DraftViewBoolExp(
                    createdAt = if (hasCreatedAtFilter) Optional.present(timestampComparisonExp) else Optional.absent(),
                    updatedAt = if (hasUpdatedAtFilter) Optional.present(timestampComparisonExp) else Optional.absent()
                )
                andFilters.add(boolExp)
            }
        }

        // With no usable bound, _and is left absent rather than sent as an empty list.
        val boolExp = DraftViewBoolExp(and = Optional.presentIfNotNull(andFilters.takeIf { it.isNotEmpty() }))
        // pageSize and pageOffset are passed unchanged as limit and offset, with no range check
        // here.
        val query = DraftsQuery(
            conversationId = conversationId,
            limit = pageSize,
            offset = pageOffset,
            filter = boolExp
        )

        val resp = manager.communicator.conversationsGraphqlClient.query(query)

        // The mapper reads only the first returned conversation and yields null when there is none
        // or its drafts are null. Each draft is converted and then sanitized with the manager's
        // HTML sanitizer, and the trailing lambda supplies an empty list.
        return manager.handleResponse(resp, { response ->
            (response as DraftsQueryData).conversations.firstOrNull()?.drafts?.map { emailDraftViewFragment ->
                (manager.emailConverter as EmailConverter).toDraft(emailDraftViewFragment.emailDraftFragment)
                    .sanitize(manager.htmlSanitizer)
            }
        }) { emptyList() }
    }
}
