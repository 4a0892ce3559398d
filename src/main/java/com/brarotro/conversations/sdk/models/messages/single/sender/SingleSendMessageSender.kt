/*
 * Sealed base class for message senders that carries a type tag set by each subclass.
 */
package com.brarotro.conversations.sdk.models.messages.single.sender

import com.brarotro.conversations.sdk.models.SdkModel

public sealed class SingleSendMessageSender(public val type: SingleSendMessageSenderType) :
    SdkModel
