/*
 * Carries the registration payload's identifiers, each nullable and defaulting to null, so parsing
 * tolerates any of them being missing.
 */
package com.brarotro.conversations.sdk.models.livechat

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LivechatRegistrationPayload(
    val uuid: String? = null,
    val accountId: Int? = null,
    val widgetUUID: String? = null,
    val personId: Int? = null,
    val legacyId: String? = null,
) : SdkModel
