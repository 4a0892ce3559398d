/*
 * Pairs a channel with a content type; data-class equality lets a new instance act as a lookup
 * key.
 */
package com.brarotro.conversations.sdk.api.adapters

import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel

internal data class ChannelContentTypePair(val channel: MessageChannel, val contentType: ContentType)
