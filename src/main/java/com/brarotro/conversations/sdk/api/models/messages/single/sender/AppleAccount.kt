/*
 * Sender that carries an optional id. Its type defaults to APPLE_BUSINESS_CHAT_ACCOUNT when none
 * is given, including when JSON omits "type".
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AppleAccount(
    public val id: String? = null,
    override val type: SingleMessageSenderType = SingleMessageSenderType.APPLE_BUSINESS_CHAT_ACCOUNT,
) : SingleMessageSender()
