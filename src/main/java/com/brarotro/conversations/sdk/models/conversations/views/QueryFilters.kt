/*
 * Models a query for conversation views as one immutable value with dozens of filter criteria.
 * Every property is nullable and defaults to null, so callers name only the criteria they need and
 * derive variants with copy. Moshi serializes it to JSON, and Parcelize lets it travel between
 * Android components.
 */
package com.brarotro.conversations.sdk.models.conversations.views

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

/**
 * Moshi's generated adapter builds instances through this constructor and asks the Moshi instance
 * for nested types, so OffsetDateTime needs a registered adapter because Moshi has none built in.
 * Set properties drop duplicate ids, and equality ignores their order, whereas List properties
 * such as handlingTimeWindow keep both order and repeats.
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class QueryFilters(
    val channels: Set<Int>? = null,
    val isMultichannel: Boolean? = null,
    val createdAfter: OffsetDateTime? = null,
    val createdBefore: OffsetDateTime? = null,
    val closedAfter: OffsetDateTime? = null,
    val closedBefore: OffsetDateTime? = null,
    val priorities: Set<Int>? = null,
    val statuses: Set<Int>? = null,
    val queueIds: Set<String>? = null,
    val isDefaultQueue: Boolean? = null,
    val sentiments: Set<Int>? = null,
    val agentIds: Set<String>? = null,
    val customerIds: Set<String>? = null,
    val isUnassignedAgent: Boolean? = null,
    val tagIds: Set<String>? = null,
    val matchAllTags: Boolean? = null,
    val searchText: String? = null,
    val createdAtDateRange: String? = null,
    val closedAtDateRange: String? = null,
    val pendingTimeMinutes: Int? = null,
    val excludeBots: Boolean? = null,
    val botsOnly: Boolean? = null,
    val direction: Int? = null,
    val handlingTimeWindow: List<Int>? = null,
    val onlyAgentsQueues: Boolean? = null,
    val dispositionFormIds: Set<String>? = null,
    val dispositionFieldId: String? = null,
    val dispositionFieldType: String? = null,
    val dispositionFieldOperator: String? = null,
    val dispositionFieldValue: String? = null,
    val dispositionFields: List<DispositionFieldValue>? = null,
    val internalView: Boolean? = null,
    val callbackTypes: List<Int>? = null,
    val callbackStatuses: List<Int>? = null,
    val callbackCreatedAtDateRange: String? = null,
    val callbackCreatedBefore: OffsetDateTime? = null,
    val callbackCreatedAfter: OffsetDateTime? = null,
    val lastUpdatedAtDateRange: String? = null,
    val lastUpdatedBefore: OffsetDateTime? = null,
    val lastUpdatedAfter: OffsetDateTime? = null,
    val callbackPendingTimeMinutes: Int? = null,
    val hasSla: Boolean? = null,
    val slaBreachedBy: List<Int>? = null,
    val slaBreachingIn: List<Int>? = null,
    val severityIds: Set<String>? = null,
    val resultColumns: Set<String>? = null,
    val viewId: String? = null,
) : SdkModel
