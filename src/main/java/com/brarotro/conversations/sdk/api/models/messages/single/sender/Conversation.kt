/*
 * Sender identified by an optional conversationId. Its type defaults to CONVERSATION when omitted.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Conversation(
    public val conversationId: String? = null,
    override val type: SingleMessageSenderType = SingleMessageSenderType.CONVERSATION,
) : SingleMessageSender()
