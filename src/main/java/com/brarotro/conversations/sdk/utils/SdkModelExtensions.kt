/*
 * Model extensions. Strip the https scheme from environment URLs, check channels against the
 * supported channel-type set, and map raw GraphQL integers in event metadata to enum values. The
 * not-supported properties are simply the negation of the matching isSupported, and every enum
 * lookup goes through getByGraphqlIndex, which can return null.
 */
package com.brarotro.conversations.sdk.utils

import com.brarotro.conversations.common.utils.getByGraphqlIndex
import com.brarotro.conversations.sdk.internal.managers.ChannelTypes
import com.brarotro.conversations.sdk.models.contacts.VoiceClientType
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationEventMetadata
import com.brarotro.conversations.sdk.models.environment.Environment
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.models.messages.MessageChannel

internal val Environment.apiBaseUrlNoPrefix: String
    get() = apiBaseUrl.removePrefix("https://")

internal val Environment.portalBaseUrlNoPrefix: String
    get() = portalBaseUrl.removePrefix("https://")

/**
 * Support is decided by whether the channel's enum name is in ChannelTypes.channelTypes.
 */
internal fun MessageChannel?.isSupported(): Boolean =
    ChannelTypes.channelTypes.contains(this?.name ?: "")

internal val MessageChannel?.isNotSupported: Boolean
    get() = isSupported().not()

/**
 * Uses the same name-based lookup as the MessageChannel overload.
 */
internal fun ConversationChannel?.isSupported(): Boolean =
    ChannelTypes.channelTypes.contains(this?.name ?: "")

internal val ConversationChannel?.isNotSupported: Boolean
    get() = isSupported().not()

/**
 * The result is nullable, so callers must handle a missing mapping.
 */
internal val ConversationEventMetadata.direction: Direction?
    get() = Direction.entries.getByGraphqlIndex(directionInt)

internal val ConversationEventMetadata.contentType: ContentType?
    get() = ContentType.entries.getByGraphqlIndex(contentTypeInt)

internal val ConversationEventMetadata.clientType: VoiceClientType?
    get() = VoiceClientType.entries.getByGraphqlIndex(clientTypeInt)
