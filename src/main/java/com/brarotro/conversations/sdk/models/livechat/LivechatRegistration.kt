/*
 * Holds a live chat registration reply: a numeric status and an optional payload, both null when
 * absent, parcelable and mapped to JSON.
 */
package com.brarotro.conversations.sdk.models.livechat

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LivechatRegistration(
    val status: Int? = null,
    val payload: LivechatRegistrationPayload? = null
) : SdkModel
