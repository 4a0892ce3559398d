/*
 * Maps QueryFilters objects to and from JSON objects with Moshi, one key per property. fromJson
 * walks the keys with a fixed name table and hands each value to one of eight shared nullable
 * adapters. It records which keys it saw in two int bitmasks. If every key was present it calls
 * the plain constructor. Otherwise it looks up, caches and calls the reflective constructor that
 * takes the masks, so that absent keys get the class's default values. toJson does the reverse and
 * always writes all 47 names in the same order as the name table.
 */
package com.brarotro.conversations.sdk.models.conversations.views

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

/**
 * The adapter holds no per-call state. The cached constructor is its only mutable field, so one
 * instance can be reused for many reads and writes.
 */
class QueryFiltersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QueryFilters>() {
    /**
     * selectName returns a key's position in this table, and the when branches in fromJson and the
     * mask bits are keyed to those positions. For example, "channels" is 0 and clears bit 0 of
     * mask0, and "viewId" is 46 and clears bit 14 of mask1. Inserting or reordering a name here
     * means shifting every later branch and mask constant to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channels",
        "isMultichannel",
        "createdAfter",
        "createdBefore",
        "closedAfter",
        "closedBefore",
        "priorities",
        "statuses",
        "queueIds",
        "isDefaultQueue",
        "sentiments",
        "agentIds",
        "customerIds",
        "isUnassignedAgent",
        "tagIds",
        "matchAllTags",
        "searchText",
        "createdAtDateRange",
        "closedAtDateRange",
        "pendingTimeMinutes",
        "excludeBots",
        "botsOnly",
        "direction",
        "handlingTimeWindow",
        "onlyAgentsQueues",
        "dispositionFormIds",
        "dispositionFieldId",
        "dispositionFieldType",
        "dispositionFieldOperator",
        "dispositionFieldValue",
        "dispositionFields",
        "internalView",
        "callbackTypes",
        "callbackStatuses",
        "callbackCreatedAtDateRange",
        "callbackCreatedBefore",
        "callbackCreatedAfter",
        "lastUpdatedAtDateRange",
        "lastUpdatedBefore",
        "lastUpdatedAfter",
        "callbackPendingTimeMinutes",
        "hasSla",
        "slaBreachedBy",
        "slaBreachingIn",
        "severityIds",
        "resultColumns",
        "viewId"
    )
    /**
     * Reads and writes channels, priorities, statuses and sentiments. Int::class.javaObjectType
     * makes the element type java.lang.Integer, so a JSON null element can be represented. The
     * "channels" argument only labels Moshi's error messages.
     */
    private val nullableSetOfIntAdapter: JsonAdapter<Set<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Set::class.java,
                Int::class.javaObjectType
            ), emptySet(), "channels"
        )
    /**
     * Shared by every Boolean? property. It uses the boxed java.lang.Boolean so that a JSON null
     * decodes to null instead of failing as a primitive would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "isMultichannel"
        )
    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi passed to this class must
     * already have one registered for OffsetDateTime, or this lookup fails while the adapter is
     * being built. The same instance serves all eight timestamp properties.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAfter")
    /**
     * Serves every Set<String>? property: queueIds, agentIds, customerIds, tagIds,
     * dispositionFormIds, severityIds and resultColumns.
     */
    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Set::class.java,
                String::class.java
            ), emptySet(), "queueIds"
        )
    /**
     * Serves the free-text, date-range and disposition-field String? properties, along with
     * viewId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "searchText"
        )
    /**
     * Used for pendingTimeMinutes, direction and callbackPendingTimeMinutes. It is boxed so that
     * absent or null values stay null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "pendingTimeMinutes"
        )
    /**
     * Lists here keep JSON order and duplicates, unlike the Set adapters. It serves
     * handlingTimeWindow, callbackTypes, callbackStatuses, slaBreachedBy and slaBreachingIn.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "handlingTimeWindow"
        )
    /**
     * Element decoding is delegated to whatever adapter the Moshi instance supplies for
     * DispositionFieldValue.
     */
    private val nullableListOfDispositionFieldValueAdapter: JsonAdapter<List<DispositionFieldValue>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DispositionFieldValue::class.java),
            emptySet(), "dispositionFields"
        )

    /**
     * Filled lazily on the first read that lacks any key, and reused by every later one. Volatile
     * makes a stored constructor visible across threads. Two threads on their first partial read
     * may each look it up and store it, and both get a usable constructor.
     */
    @Volatile
    private var constructorRef: Constructor<QueryFilters>? = null

    /**
     * Reads one JSON object in any key order. Each recognised key stores its value and clears its
     * mask bit, and the mask state then picks the construction path. Errors from the reader or the
     * nested adapters propagate as IOException or Moshi's JsonDataException.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): QueryFilters {
        // Every local starts as null, so a key that is absent and a key given as JSON null hold
        // the same value here. Only the mask bits tell the two apart.
        var channels: Set<Int>? = null
        var isMultichannel: Boolean? = null
        var createdAfter: OffsetDateTime? = null
        var createdBefore: OffsetDateTime? = null
        var closedAfter: OffsetDateTime? = null
        var closedBefore: OffsetDateTime? = null
        var priorities: Set<Int>? = null
        var statuses: Set<Int>? = null
        var queueIds: Set<String>? = null
        var isDefaultQueue: Boolean? = null
        var sentiments: Set<Int>? = null
        var agentIds: Set<String>? = null
        var customerIds: Set<String>? = null
        var isUnassignedAgent: Boolean? = null
        var tagIds: Set<String>? = null
        var matchAllTags: Boolean? = null
        var searchText: String? = null
        var createdAtDateRange: String? = null
        var closedAtDateRange: String? = null
        var pendingTimeMinutes: Int? = null
        var excludeBots: Boolean? = null
        var botsOnly: Boolean? = null
        var direction: Int? = null
        var handlingTimeWindow: List<Int>? = null
        var onlyAgentsQueues: Boolean? = null
        var dispositionFormIds: Set<String>? = null
        var dispositionFieldId: String? = null
        var dispositionFieldType: String? = null
        var dispositionFieldOperator: String? = null
        var dispositionFieldValue: String? = null
        var dispositionFields: List<DispositionFieldValue>? = null
        var internalView: Boolean? = null
        var callbackTypes: List<Int>? = null
        var callbackStatuses: List<Int>? = null
        var callbackCreatedAtDateRange: String? = null
        var callbackCreatedBefore: OffsetDateTime? = null
        var callbackCreatedAfter: OffsetDateTime? = null
        var lastUpdatedAtDateRange: String? = null
        var lastUpdatedBefore: OffsetDateTime? = null
        var lastUpdatedAfter: OffsetDateTime? = null
        var callbackPendingTimeMinutes: Int? = null
        var hasSla: Boolean? = null
        var slaBreachedBy: List<Int>? = null
        var slaBreachingIn: List<Int>? = null
        var severityIds: Set<String>? = null
        var resultColumns: Set<String>? = null
        var viewId: String? = null
        // A cleared bit marks a parameter read from the JSON; set bits let the
        // synthetic constructor apply the default value instead.
        var mask0 = -1
        // Covers keys 32 to 46 in its bits 0 to 14. Its bits 15 to 31 are never cleared, because
        // there is no 48th key.
        var mask1 = -1
        // beginObject throws if the next token is not an object, so a top-level array or primitive
        // is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. If a key appears twice, the later
            // value overwrites the earlier one, and clearing the same bit again changes nothing.
            when (reader.selectName(options)) {
                0 -> {
                    channels = nullableSetOfIntAdapter.fromJson(reader)
                    // -2 is ~1 in two's complement, so the AND clears only bit 0. Starting from -1
                    // (all bits set), this leaves -2.
                    mask0 = mask0 and -2
                }
                1 -> {
                    isMultichannel = nullableBooleanAdapter.fromJson(reader)
                    // -3 is ~2, so only bit 1 is cleared. Each later branch clears the next bit
                    // the same way, with the constant being minus one minus a power of two.
                    mask0 = mask0 and -3
                }
                2 -> {
                    createdAfter = nullableOffsetDateTimeAdapter.fromJson(reader)
                    // An explicit null still clears the bit. So {"createdAfter": null} passes null
                    // to the constructor rather than letting it apply its default for that
                    // parameter.
                    mask0 = mask0 and -5
                }
                3 -> {
                    createdBefore = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    closedAfter = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    closedBefore = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
                6 -> {
                    priorities = nullableSetOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }
                7 -> {
                    statuses = nullableSetOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and -129
                }
                8 -> {
                    queueIds = nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -257
                }
                9 -> {
                    isDefaultQueue = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }
                10 -> {
                    sentiments = nullableSetOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
                11 -> {
                    agentIds = nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2049
                }
                12 -> {
                    customerIds = nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -4097
                }
                13 -> {
                    isUnassignedAgent = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -8193
                }
                14 -> {
                    tagIds = nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -16385
                }
                15 -> {
                    matchAllTags = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -32769
                }
                16 -> {
                    searchText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65537
                }
                17 -> {
                    createdAtDateRange = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -131073
                }
                18 -> {
                    closedAtDateRange = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -262145
                }
                19 -> {
                    pendingTimeMinutes = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -524289
                }
                20 -> {
                    excludeBots = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -1048577
                }
                21 -> {
                    botsOnly = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -2097153
                }
                22 -> {
                    direction = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -4194305
                }
                23 -> {
                    handlingTimeWindow = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and -8388609
                }
                24 -> {
                    onlyAgentsQueues = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and -16777217
                }
                25 -> {
                    dispositionFormIds = nullableSetOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -33554433
                }
                26 -> {
                    dispositionFieldId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -67108865
                }
                27 -> {
                    dispositionFieldType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -134217729
                }
                28 -> {
                    dispositionFieldOperator = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -268435457
                }
                29 -> {
                    dispositionFieldValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -536870913
                }
                30 -> {
                    dispositionFields = nullableListOfDispositionFieldValueAdapter.fromJson(reader)
                    mask0 = mask0 and -1073741825
                }
                31 -> {
                    internalView = nullableBooleanAdapter.fromJson(reader)
                    // Int.MAX_VALUE is 0x7FFFFFFF, which clears bit 31, the sign bit. With all 32
                    // keys from 0 to 31 present, mask0 ends at exactly 0.
                    mask0 = mask0 and Int.MAX_VALUE
                }
                32 -> {
                    callbackTypes = nullableListOfIntAdapter.fromJson(reader)
                    // Index 32 no longer fits in mask0, so numbering starts again at bit 0 of the
                    // second mask.
                    mask1 = mask1 and -2
                }
                33 -> {
                    callbackStatuses = nullableListOfIntAdapter.fromJson(reader)
                    mask1 = mask1 and -3
                }
                34 -> {
                    callbackCreatedAtDateRange = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -5
                }
                35 -> {
                    callbackCreatedBefore = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and -9
                }
                36 -> {
                    callbackCreatedAfter = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and -17
                }
                37 -> {
                    lastUpdatedAtDateRange = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and -33
                }
                38 -> {
                    lastUpdatedBefore = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and -65
                }
                39 -> {
                    lastUpdatedAfter = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask1 = mask1 and -129
                }
                40 -> {
                    callbackPendingTimeMinutes = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and -257
                }
                41 -> {
                    hasSla = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and -513
                }
                42 -> {
                    slaBreachedBy = nullableListOfIntAdapter.fromJson(reader)
                    mask1 = mask1 and -1025
                }
                43 -> {
                    slaBreachingIn = nullableListOfIntAdapter.fromJson(reader)
                    mask1 = mask1 and -2049
                }
                44 -> {
                    severityIds = nullableSetOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and -4097
                }
                45 -> {
                    resultColumns = nullableSetOfStringAdapter.fromJson(reader)
                    mask1 = mask1 and -8193
                }
                46 -> {
                    viewId = nullableStringAdapter.fromJson(reader)
                    // -16385 is ~(1 shl 14). This clears bit 14, the highest bit mask1 uses.
                    mask1 = mask1 and -16385
                }
                -1 -> {
                    // An unknown key and its whole value, nested objects included, are dropped
                    // without error, so new server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject throws if the reader is not at the object's closing brace, so the loop must
        // consume every value before this point.
        reader.endObject()
        // -32768 is 0xFFFF8000, meaning bits 0 to 14 are cleared and bits 15 to 31 are set.
        // Together with mask0 == 0, this is true only when all 47 keys were seen. Missing just
        // "viewId" leaves mask1 at -16384 and takes the reflective path.
        if (mask0 == 0 && mask1 == -32768) {
            // The all-present path calls the ordinary constructor directly, with no reflection and
            // no constructor cache.
            return QueryFilters(
                channels,
                isMultichannel,
                createdAfter,
                createdBefore,
                closedAfter,
                closedBefore,
                priorities,
                statuses,
                queueIds,
                isDefaultQueue,
                sentiments,
                agentIds,
                customerIds,
                isUnassignedAgent,
                tagIds,
                matchAllTags,
                searchText,
                createdAtDateRange,
                closedAtDateRange,
                pendingTimeMinutes,
                excludeBots,
                botsOnly,
                direction,
                handlingTimeWindow,
                onlyAgentsQueues,
                dispositionFormIds,
                dispositionFieldId,
                dispositionFieldType,
                dispositionFieldOperator,
                dispositionFieldValue,
                dispositionFields,
                internalView,
                callbackTypes,
                callbackStatuses,
                callbackCreatedAtDateRange,
                callbackCreatedBefore,
                callbackCreatedAfter,
                lastUpdatedAtDateRange,
                lastUpdatedBefore,
                lastUpdatedAfter,
                callbackPendingTimeMinutes,
                hasSla,
                slaBreachedBy,
                slaBreachingIn,
                severityIds,
                resultColumns,
                viewId
            )
        } else {
            // The parameter list must match the 47 properties in declaration order and in their
            // erased types. It is followed by the two primitive int masks and the marker
            // parameter. Changing any QueryFilters constructor parameter without updating this
            // list makes getDeclaredConstructor throw NoSuchMethodException at runtime on the
            // first partial read.
            val localConstructor: Constructor<QueryFilters> = this.constructorRef ?: QueryFilters::class.java.getDeclaredConstructor(
                Set::class.java,
                Boolean::class.javaObjectType,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                Set::class.java,
                Set::class.java,
                Set::class.java,
                Boolean::class.javaObjectType,
                Set::class.java,
                Set::class.java,
                Set::class.java,
                Boolean::class.javaObjectType,
                Set::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Int::class.javaObjectType,
                List::class.java,
                Boolean::class.javaObjectType,
                Set::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                String::class.java,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                String::class.java,
                OffsetDateTime::class.java,
                OffsetDateTime::class.java,
                Int::class.javaObjectType,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                Set::class.java,
                Set::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // The lookup result is stored only after it succeeds, so a failed lookup is
                // retried on the next partial read rather than cached.
                this.constructorRef = it
            }
            // Each set bit in mask0 or mask1 makes the constructor ignore the passed null and use
            // that parameter's default. The trailing null fills the marker slot. An exception
            // thrown inside the constructor arrives wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                channels,
                isMultichannel,
                createdAfter,
                createdBefore,
                closedAfter,
                closedBefore,
                priorities,
                statuses,
                queueIds,
                isDefaultQueue,
                sentiments,
                agentIds,
                customerIds,
                isUnassignedAgent,
                tagIds,
                matchAllTags,
                searchText,
                createdAtDateRange,
                closedAtDateRange,
                pendingTimeMinutes,
                excludeBots,
                botsOnly,
                direction,
                handlingTimeWindow,
                onlyAgentsQueues,
                dispositionFormIds,
                dispositionFieldId,
                dispositionFieldType,
                dispositionFieldOperator,
                dispositionFieldValue,
                dispositionFields,
                internalView,
                callbackTypes,
                callbackStatuses,
                callbackCreatedAtDateRange,
                callbackCreatedBefore,
                callbackCreatedAfter,
                lastUpdatedAtDateRange,
                lastUpdatedBefore,
                lastUpdatedAfter,
                callbackPendingTimeMinutes,
                hasSla,
                slaBreachedBy,
                slaBreachingIn,
                severityIds,
                resultColumns,
                viewId,
                mask0,
                mask1,
                null
            )
        }
    }

    /**
     * Writes every property under its JSON name, in the same order as the name table, so that
     * output from toJson reads back through fromJson with all mask bits cleared.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: QueryFilters?) {
        // A null value is refused outright rather than written as JSON null. Callers that need
        // null support must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to their adapters. Whether a name then appears with a
        // null value depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("channels")
        nullableSetOfIntAdapter.toJson(writer, value_.channels)
        writer.name("isMultichannel")
        nullableBooleanAdapter.toJson(writer, value_.isMultichannel)
        writer.name("createdAfter")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAfter)
        writer.name("createdBefore")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdBefore)
        writer.name("closedAfter")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.closedAfter)
        writer.name("closedBefore")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.closedBefore)
        writer.name("priorities")
        nullableSetOfIntAdapter.toJson(writer, value_.priorities)
        writer.name("statuses")
        nullableSetOfIntAdapter.toJson(writer, value_.statuses)
        writer.name("queueIds")
        nullableSetOfStringAdapter.toJson(writer, value_.queueIds)
        writer.name("isDefaultQueue")
        nullableBooleanAdapter.toJson(writer, value_.isDefaultQueue)
        writer.name("sentiments")
        nullableSetOfIntAdapter.toJson(writer, value_.sentiments)
        writer.name("agentIds")
        nullableSetOfStringAdapter.toJson(writer, value_.agentIds)
        writer.name("customerIds")
        nullableSetOfStringAdapter.toJson(writer, value_.customerIds)
        writer.name("isUnassignedAgent")
        nullableBooleanAdapter.toJson(writer, value_.isUnassignedAgent)
        writer.name("tagIds")
        nullableSetOfStringAdapter.toJson(writer, value_.tagIds)
        writer.name("matchAllTags")
        nullableBooleanAdapter.toJson(writer, value_.matchAllTags)
        writer.name("searchText")
        nullableStringAdapter.toJson(writer, value_.searchText)
        writer.name("createdAtDateRange")
        nullableStringAdapter.toJson(writer, value_.createdAtDateRange)
        writer.name("closedAtDateRange")
        nullableStringAdapter.toJson(writer, value_.closedAtDateRange)
        writer.name("pendingTimeMinutes")
        nullableIntAdapter.toJson(writer, value_.pendingTimeMinutes)
        writer.name("excludeBots")
        nullableBooleanAdapter.toJson(writer, value_.excludeBots)
        writer.name("botsOnly")
        nullableBooleanAdapter.toJson(writer, value_.botsOnly)
        writer.name("direction")
        nullableIntAdapter.toJson(writer, value_.direction)
        writer.name("handlingTimeWindow")
        nullableListOfIntAdapter.toJson(writer, value_.handlingTimeWindow)
        writer.name("onlyAgentsQueues")
        nullableBooleanAdapter.toJson(writer, value_.onlyAgentsQueues)
        writer.name("dispositionFormIds")
        nullableSetOfStringAdapter.toJson(writer, value_.dispositionFormIds)
        writer.name("dispositionFieldId")
        nullableStringAdapter.toJson(writer, value_.dispositionFieldId)
        writer.name("dispositionFieldType")
        nullableStringAdapter.toJson(writer, value_.dispositionFieldType)
        writer.name("dispositionFieldOperator")
        nullableStringAdapter.toJson(writer, value_.dispositionFieldOperator)
        writer.name("dispositionFieldValue")
        nullableStringAdapter.toJson(writer, value_.dispositionFieldValue)
        writer.name("dispositionFields")
        // List elements are written by the DispositionFieldValue adapter from the same Moshi
        // instance, so nested output follows that adapter's rules.
        nullableListOfDispositionFieldValueAdapter.toJson(writer, value_.dispositionFields)
        writer.name("internalView")
        nullableBooleanAdapter.toJson(writer, value_.internalView)
        writer.name("callbackTypes")
        nullableListOfIntAdapter.toJson(writer, value_.callbackTypes)
        writer.name("callbackStatuses")
        nullableListOfIntAdapter.toJson(writer, value_.callbackStatuses)
        writer.name("callbackCreatedAtDateRange")
        nullableStringAdapter.toJson(writer, value_.callbackCreatedAtDateRange)
        writer.name("callbackCreatedBefore")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.callbackCreatedBefore)
        writer.name("callbackCreatedAfter")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.callbackCreatedAfter)
        writer.name("lastUpdatedAtDateRange")
        nullableStringAdapter.toJson(writer, value_.lastUpdatedAtDateRange)
        writer.name("lastUpdatedBefore")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.lastUpdatedBefore)
        writer.name("lastUpdatedAfter")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.lastUpdatedAfter)
        writer.name("callbackPendingTimeMinutes")
        nullableIntAdapter.toJson(writer, value_.callbackPendingTimeMinutes)
        writer.name("hasSla")
        nullableBooleanAdapter.toJson(writer, value_.hasSla)
        writer.name("slaBreachedBy")
        nullableListOfIntAdapter.toJson(writer, value_.slaBreachedBy)
        writer.name("slaBreachingIn")
        nullableListOfIntAdapter.toJson(writer, value_.slaBreachingIn)
        writer.name("severityIds")
        nullableSetOfStringAdapter.toJson(writer, value_.severityIds)
        writer.name("resultColumns")
        nullableSetOfStringAdapter.toJson(writer, value_.resultColumns)
        writer.name("viewId")
        // viewId is the last of the 47 names. Adding a property means adding a write here as well
        // as a key in options.
        nullableStringAdapter.toJson(writer, value_.viewId)
        writer.endObject()
    }

    /**
     * The capacity of 34 is the exact output length: "GeneratedJsonAdapter(" is 21 characters,
     * "QueryFilters" is 12 and ")" is 1.
     */
    override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(").append("QueryFilters").append(')')
        .toString()
}
