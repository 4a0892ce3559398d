/*
 * Pairs an optional label with an optional time-based code; both default to null, and the pair can
 * be parceled and serialized to JSON.
 */
package com.brarotro.conversations.sdk.models.auth

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Totp(
    val label: String? = null,
    val code: TotpCode? = null,
) : SdkModel
