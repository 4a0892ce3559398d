/*
 * Gives every single-send message content model a readable content type.
 */
package com.brarotro.conversations.sdk.models.messages.single.content

import com.brarotro.conversations.sdk.models.SdkModel

interface SingleSendMessageContent : SdkModel {
    val type: SingleSendMessageContentType
}
