/*
 * Maps conversation data from GraphQL fragments into the SDK's conversation models, using the
 * Moshi instance handed to BaseConverter for JSON and date parsing. Enum fields arrive as GraphQL
 * indices and are resolved with getByGraphqlIndex on each enum's entries, while timestamps go
 * through Moshi's OffsetDateTime adapter and become null on any error. toConversationEvent and the
 * two toConversationGraphql methods are field-by-field copies. toActiveConversationEvent resolves
 * the event type by name, parses the JSON payload and branches on that type to build a typed
 * payload, falling back to a RawJson payload when the type or the payload cannot be read.
 * toSlaPayload is shared by the SLA branch and the conversation snapshot branch.
 */
package com.brarotro.conversations.sdk.internal.converters

import com.brarotro.conversations.common.utils.getByGraphqlIndex
import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ActiveConversationEventFragment
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationChangeLogFragment
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationFragment
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.ConversationViewFragment
import com.brarotro.conversations.sdk.internal.graphql.models.ActiveConversationEventPayloadJson
import com.brarotro.conversations.sdk.models.conversations.ActorType
import com.brarotro.conversations.sdk.models.conversations.ConversationCallbackStatus
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.conversations.EventType
import com.brarotro.conversations.sdk.models.conversations.MessagePreviewType
import com.brarotro.conversations.sdk.models.conversations.Priority
import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationEvent
import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationEventPayload
import com.brarotro.conversations.sdk.models.conversations.graphql.ActiveConversationEventType
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationEvent
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationEventMetadata
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.models.messages.MessageAuthorType
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime

/**
 * Converter class that maps fields from GraphQL objects to models.
 *
 * This class is responsible for the transformation of data from the conversation-related
 * GraphQL objects to their respective domain models. It handles conversion operations for
 * conversations, conversation events and active conversation events.
 *
 * @constructor Creates an instance of the converter with the given [Moshi] instance.
 * @param moshi The [Moshi] instance used for JSON serialization and deserialization.
 */
internal class ConversationConverter(moshi: Moshi) : BaseConverter(moshi), Serializer {

    /**
     * Converts a ConversationChangeLogFragment to a ConversationEvent.
     */
    fun toConversationEvent(fragment: ConversationChangeLogFragment): ConversationEvent {
        // createdAt is decoded with fromJsonValue, which converts an already parsed JSON value
        // rather than a string; the adapter lookup and the conversion both sit inside runCatching,
        // so any exception silently leaves the field null, unlike metadata below, whose failures
        // are logged.
        return ConversationEvent(
            id = fragment.id,
            conversationId = fragment.conversationId,
            createdAt = fragment.createdAt?.let { runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull() },
            eventType = EventType.entries.getByGraphqlIndex(fragment.eventType),
            actorId = fragment.actorId,
            actorType = ActorType.entries.getByGraphqlIndex(fragment.actorType),
            actorValue = fragment.actorValue,
            fromId = fragment.fromId,
            fromValue = fragment.fromValue,
            toId = fragment.toId,
            toValue = fragment.toValue,
            metadata = fragment.metadata?.let { json ->
                runCatching {
                    // metadata holds JSON text, so it goes through fromJson on the string rather
                    // than fromJsonValue.
                    moshi.adapter(ConversationEventMetadata::class.java).fromJson(json)
                }.onFailure {
                    // A malformed metadata string is logged under the ConversationConverter tag
                    // and the event is still built with null metadata, so one bad entry does not
                    // fail the whole conversion.
                    LogHelper.withTag("ConversationConverter").error("Failed to parse ConversationEventMetadata", it)
                }.getOrNull()
            }
        )
    }

    /**
     * Converts a ConversationFragment to a ConversationGraphql object.
     */
    fun toConversationGraphql(fragment: ConversationFragment): ConversationGraphql {
        // Builds the conversation model field by field; channel, priority and status are looked up
        // from GraphQL indices, and both timestamps use the same null-on-failure decoding as
        // toConversationEvent.
        return ConversationGraphql(
            agentId = fragment.agentId,
            authorAgentId = fragment.authorAgentId,
            channel = ConversationChannel.entries.getByGraphqlIndex(fragment.conversationChannel),
            createdAt = fragment.createdAt?.let {
                runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
            },
            customerId = fragment.customerId,
            formId = fragment.formId,
            id = fragment.id,
            isInternal = fragment.isInternal,
            isMultichannel = fragment.isMultichannel,
            priority = Priority.entries.getByGraphqlIndex(fragment.priority),
            queueId = fragment.queueId,
            status = ConversationStatus.entries.getByGraphqlIndex(fragment.status),
            summary = fragment.summary,
            topic = fragment.topic,
            updatedAt = fragment.updatedAt?.let {
                runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
            },
            shortId = fragment.shortId
        )
    }


    /**
     * Converts a ConversationViewFragment to a ConversationGraphql object.
     */
    fun toConversationGraphqlFromObjects(fragment: ConversationViewFragment): ConversationGraphql {
        // Performs the same mapping as toConversationGraphql but from ConversationViewFragment, so
        // a field added to ConversationGraphql has to be mapped in both methods to keep the two
        // sources consistent.
        return ConversationGraphql(
            agentId = fragment.agentId,
            authorAgentId = fragment.authorAgentId,
            channel = ConversationChannel.entries.getByGraphqlIndex(fragment.conversationChannel),
            createdAt = fragment.createdAt?.let {
                runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
            },
            customerId = fragment.customerId,
            formId = fragment.formId,
            id = fragment.id,
            isInternal = fragment.isInternal,
            isMultichannel = fragment.isMultichannel,
            priority = Priority.entries.getByGraphqlIndex(fragment.priority),
            queueId = fragment.queueId,
            status = ConversationStatus.entries.getByGraphqlIndex(fragment.status),
            summary = fragment.summary,
            topic = fragment.topic,
            updatedAt = fragment.updatedAt?.let {
                runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
            },
            shortId = fragment.shortId
        )
    }

    /**
     * Builds the SLA payload from the parsed event JSON. Only updatedAt is decoded to
     * OffsetDateTime; the pause and breach fields are passed through exactly as read. It serves
     * both the CONVERSATION_SLA event and the sla field of the snapshot built for assigned and
     * created conversations.
     */
    fun toSlaPayload(json: ActiveConversationEventPayloadJson): ActiveConversationEventPayload.Sla {
        return ActiveConversationEventPayload.Sla(
            conversationId = json.id,
            updatedAt = json.updatedAt?.let {
                runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
            },
            slaPausedAt = json.slaPausedAt,
            slaMinBreachTime = json.slaMinBreachTime,
            slaIsNextReplyOnHold = json.slaIsNextReplyOnHold,
            slaNextReplyBreachTime = json.slaNextReplyBreachTime,
            slaFirstResponseBreachTime = json.slaFirstResponseBreachTime,
            slaTotalResolutionBreachTime = json.slaTotalResolutionBreachTime
        )
    }

    /**
     * Converts an ActiveConversationEventFragment to an ActiveConversationEvent.
     * Falls back to a raw JSON payload when the event type or the payload cannot be parsed.
     */
    fun toActiveConversationEvent(fragment: ActiveConversationEventFragment): ActiveConversationEvent {
        // The type is matched by exact enum constant name, for example "CONVERSATION_CLOSED"; a
        // name the enum does not declare makes valueOf throw, which runCatching turns into null
        // instead of failing the event.
        val eventType = runCatching {
            ActiveConversationEventType.valueOf(fragment.eventType)
        }.getOrNull()

        // A null or blank payload skips parsing and ends at the elvis fallback below. With a known
        // type the JSON is parsed and mapped to a typed payload; an unknown type keeps the payload
        // string as RawJson.
        val eventPayload = fragment.payload?.takeIf { it.isNotBlank() }?.let { payloadString ->
            if (eventType != null) {
                // The when below is the value of this lambda, so it must cover every
                // ActiveConversationEventType constant; adding a constant to the enum will not
                // compile until it gets a branch here.
                runCatching {
                    // Every event type shares one flat JSON model,
                    // ActiveConversationEventPayloadJson, and each branch below reads only the
                    // fields its payload needs.
                    moshi.adapter(ActiveConversationEventPayloadJson::class.java).fromJson(payloadString)
                }.onFailure {
                    // A parse failure is logged and yields null, which makes the whole let null so
                    // the elvis fallback wraps the original string; for example eventType
                    // "CONVERSATION_CLOSED" with payload "not json" gives a RawJson payload while
                    // the event's eventType stays CONVERSATION_CLOSED.
                    LogHelper.withTag("ConversationConverter").error("Failed to parse ActiveConversationEventPayloadJson", it)
                }.getOrNull()?.let { json ->
                    when(eventType) {
                        ActiveConversationEventType.CONVERSATION_CUSTOMER_NAME_CHANGED -> {
                            ActiveConversationEventPayload.ConversationCustomerName(
                                conversationId = json.id,
                                customerName = json.displayName
                            )
                        }
                        // Unlike the snapshot branch for assigned and created conversations,
                        // callbackStatus is passed through as read here rather than resolved to
                        // ConversationCallbackStatus.
                        ActiveConversationEventType.CONVERSATION_CALLBACK -> {
                            ActiveConversationEventPayload.Callback(
                                conversationId = json.id,
                                updatedAt = json.updatedAt?.let {
                                    runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
                                },
                                callbackStatus = json.callbackStatus
                            )
                        }
                        ActiveConversationEventType.CONVERSATION_STATUS_CHANGED -> {
                            ActiveConversationEventPayload.Status(
                                conversationId = json.id,
                                updatedAt = json.updatedAt?.let {
                                    runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
                                },
                                status = ConversationStatus.entries.getByGraphqlIndex(json.status)
                            )
                        }
                        // SLA updates reuse toSlaPayload, so this payload has the same shape as
                        // the sla field embedded in conversation snapshots.
                        ActiveConversationEventType.CONVERSATION_SLA -> toSlaPayload(json)
                        ActiveConversationEventType.MESSAGE_RECEIVED -> {
                            ActiveConversationEventPayload.MessageReceived(
                                conversationId = json.id,
                                previewType = MessagePreviewType.entries.getByGraphqlIndex(json.previewType),
                                previewContent = json.previewContent,
                                createdAt = json.createdAt?.let {
                                    // The created time comes from created_at here, while updated_at
                                    // holds the event or update time in the other cases.
                                    runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
                                },
                                authorType = MessageAuthorType.entries.getByGraphqlIndex(json.authorType)
                            )
                        }
                        // Built exactly like MESSAGE_RECEIVED; the two differ only in the payload
                        // class, so the message direction is carried by the type alone.
                        ActiveConversationEventType.MESSAGE_SENT -> {
                            ActiveConversationEventPayload.MessageSent(
                                conversationId = json.id,
                                previewType = MessagePreviewType.entries.getByGraphqlIndex(json.previewType),
                                previewContent = json.previewContent,
                                createdAt = json.createdAt?.let {
                                    runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
                                },
                                authorType = MessageAuthorType.entries.getByGraphqlIndex(json.authorType)
                            )
                        }
                        // Delivery failures and seen notices carry just the conversation id; any
                        // other fields in the JSON are ignored.
                        ActiveConversationEventType.MESSAGE_DELIVERY_FAILED -> {
                            ActiveConversationEventPayload.MessageDeliveryFailed(
                                conversationId = json.id
                            )
                        }
                        ActiveConversationEventType.MESSAGES_SEEN -> {
                            ActiveConversationEventPayload.MessagesSeen(
                                conversationId = json.id
                            )
                        }
                        // For unseen messages the unseen count is read; in the conversation
                        // snapshot below it is preferred over the plain unread count.
                        ActiveConversationEventType.MESSAGES_UNSEEN -> {
                            ActiveConversationEventPayload.MessagesUnseen(
                                conversationId = json.id,
                                unseenMessageCount = json.unseenMessageCount
                            )
                        }
                        // Assigned and created events carry a full conversation snapshot, so both
                        // map to the same Conversation payload with timestamps, SLA data, channel,
                        // status, preview and counts.
                        ActiveConversationEventType.CONVERSATION_ASSIGNED,
                        ActiveConversationEventType.CONVERSATION_CREATED -> {
                            ActiveConversationEventPayload.Conversation(
                                conversationId = json.id,
                                updatedAt = json.updatedAt?.let {
                                    runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
                                },
                                createdAt = json.createdAt?.let {
                                    // Further down, channel is MULTICHANNEL whenever
                                    // isMultichannel is true, whatever the channel index says;
                                    // false or null falls back to the index lookup. unreadCount
                                    // prefers unseenMessageCount: unseen 3 with unread 5 gives 3,
                                    // unseen null with unread 5 gives 5, and an unseen count of 0
                                    // still wins because only null falls through.
                                    runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
                                },
                                sla = toSlaPayload(json),
                                callbackStatus = ConversationCallbackStatus.entries.getByGraphqlIndex(json.callbackStatus),
                                channel = if (json.isMultichannel == true) ConversationChannel.MULTICHANNEL else ConversationChannel.entries.getByGraphqlIndex(json.channel),
                                status = ConversationStatus.entries.getByGraphqlIndex(json.status),
                                topic = json.topic,
                                customerName = json.customerDisplayName,
                                unreadCount = json.unseenMessageCount ?: json.unreadCount,
                                previewType = MessagePreviewType.entries.getByGraphqlIndex(json.previewType),
                                previewContent = json.previewContent,
                                slaBreachAt = json.slaMinBreachTime?.let {
                                    // slaBreachAt is slaMinBreachTime decoded to OffsetDateTime,
                                    // whereas the sla field above carries the same value exactly
                                    // as read from the JSON.
                                    runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
                                },
                                hasFailedMessage = json.hasMessageFailed,
                                lastHumanMessageCreatedAt = json.lastHumanMessageCreatedAt?.let {
                                    // The last human and last customer message times are decoded
                                    // independently, so a failure in one leaves only that field
                                    // null.
                                    runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
                                },
                                lastCustomerMessageCreatedAt = json.lastCustomerMessageCreatedAt?.let {
                                    runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
                                }
                            )
                        }
                        // Removal, unassignment, update and closure carry only the conversation id
                        // and update time, so all four share the Timestamp payload.
                        ActiveConversationEventType.CONVERSATION_REMOVED,
                        ActiveConversationEventType.CONVERSATION_UNASSIGNED,
                        ActiveConversationEventType.CONVERSATION_UPDATED,
                        ActiveConversationEventType.CONVERSATION_CLOSED -> {
                            ActiveConversationEventPayload.Timestamp(
                                conversationId = json.id,
                                updatedAt = json.updatedAt?.let {
                                    runCatching { moshi.adapter(OffsetDateTime::class.java).fromJsonValue(it) }.getOrNull()
                                },
                            )
                        }
                    }
                }
            } else {
                // An unrecognised event type keeps the payload string untouched, so its data is
                // not dropped even though no typed payload can be chosen.
                ActiveConversationEventPayload.RawJson(jsonString = payloadString)
            }
        } ?: ActiveConversationEventPayload.RawJson(jsonString = fragment.payload)

        // The payload is never null here, since a missing or blank payload becomes RawJson holding
        // fragment.payload as is; eventType may be null for an unknown name, and agent and
        // authorAgentId are copied straight from the fragment.
        return ActiveConversationEvent(
            payload = eventPayload,
            eventType = eventType,
            agent = fragment.agent,
            authorAgentId = fragment.authorAgentId
        )
    }

}
