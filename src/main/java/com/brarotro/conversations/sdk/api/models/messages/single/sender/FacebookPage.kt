/*
 * Sender holding an optional page id. Its type defaults to FACEBOOK_MESSENGER_PAGE when not
 * provided.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FacebookPage(
    public val id: String? = null,
    override val type: SingleMessageSenderType = SingleMessageSenderType.FACEBOOK_MESSENGER_PAGE,
) : SingleMessageSender()
