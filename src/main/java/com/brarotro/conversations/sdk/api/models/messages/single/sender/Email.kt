/*
 * Sender identified by an optional email address. Its type defaults to EMAIL when not supplied.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Email(
    public val email: String? = null,
    override val type: SingleMessageSenderType = SingleMessageSenderType.EMAIL,
) : SingleMessageSender()
