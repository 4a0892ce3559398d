/*
 * Public contract for message content: each implementation exposes its channel and content type as
 * an SdkModel.
 */
package com.brarotro.conversations.sdk.models.messages.content

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel

/**
 * For the public models reference.
 */
public interface MessageContent : SdkModel {

    public val channel: MessageChannel

    public val contentType: ContentType
}
