/*
 * Carries an optional integer status and string payload, both defaulting null.
 */
package com.brarotro.conversations.sdk.internal.api.models.livechat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LivechatPushRegistrationId(
    val status: Int? = null,
    val payload: String? = null
)
