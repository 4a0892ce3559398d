/*
 * Mirrors MessageContent's channel and contentType properties in a separate SdkModel interface
 * without explicit public modifiers.
 */
package com.brarotro.conversations.sdk.models.messages.content

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel

/**
 * For the internal models reference.
 */
interface MessageContentData : SdkModel {

    val channel: MessageChannel

    val contentType: ContentType
}
