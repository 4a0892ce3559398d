/*
 * Names a LINE user through an optional userId and replyToken, with type defaulting to
 * LINE_OFFICIAL_ACCOUNT_USER.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.destination

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LineUser(
    val userId: String? = null,
    val replyToken: String? = null,
    override val type: SingleMessageDestinationType = SingleMessageDestinationType.LINE_OFFICIAL_ACCOUNT_USER
) : SingleMessageDestination()
