/*
 * Turns a message's raw content JSON into a typed MessageContent, choosing the target class from
 * the message's channel and content type. Missing, unknown or unsupported inputs are logged and
 * wrapped as UnknownContent instead of failing, while a Moshi IOException on a mapped class is
 * rethrown as IllegalStateException.
 */
package com.brarotro.conversations.sdk.internal.api.adapters

import com.brarotro.conversations.sdk.internal.LogHelper
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.brarotro.conversations.sdk.models.messages.content.UnknownContent
import com.brarotro.conversations.sdk.utils.isNotSupported
import com.squareup.moshi.Moshi
import java.io.IOException

class MessageContentAdapter(private val moshi: Moshi) {

    fun fromJson(
        messageContentJson: String?,
        channel: MessageChannel?,
        contentType: ContentType?
    ): MessageContent? {
        // With no JSON at all, UnknownContent keeps the channel and type but carries null raw
        // content.
        if (messageContentJson == null) {
            LogHelper.error("Unable to deserialize MessageResponseAdapter because of missing content.")
            return UnknownContent(channel, contentType, null)
        }
        // Both keys must be known before the map lookup; otherwise the raw JSON is kept in
        // UnknownContent so nothing is lost.
        if (channel == null || contentType == null || channel == MessageChannel.UNKNOWN || contentType == ContentType.UNKNOWN) {
            LogHelper.error("Unable to deserialize MessageResponseAdapter because of unknown or missing ContentType($contentType) and MessageChannel($channel).")
            return UnknownContent(channel, contentType, messageContentJson)
        }
        if (channel.isNotSupported) {
            LogHelper.error("Unable to deserialize MessageResponseAdapter because of unsupported MessageChannel($channel).")
            return UnknownContent(channel, contentType, messageContentJson)
        }

        // The concrete content class depends on the channel and content type pair
        val targetClass = MessagesTransformationMaps.deserializationMap[channel to contentType]
        // A pair absent from the map, such as a supported channel with a content type it has no
        // entry for, falls through to UnknownContent rather than throwing.
        return if (targetClass != null) {
            try {
                moshi.adapter(targetClass).fromJson(messageContentJson)
            } catch (e: IOException) {
                throw IllegalStateException("Unable to deserialize message content.", e)
            }
        } else {
            LogHelper.error("Unable to deserialize MessageContent because of unsupported MessageChannel($channel) and ContentType($contentType) combination.")
            UnknownContent(channel, contentType, messageContentJson)
        }
    }
}
