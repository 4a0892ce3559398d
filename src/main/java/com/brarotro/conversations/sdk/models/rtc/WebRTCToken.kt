/*
 * Holds a token and its expiry time, both optional and null by default; OffsetDateTime keeps the
 * zone offset.
 */
package com.brarotro.conversations.sdk.models.rtc

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WebRTCToken(
    val token: String? = null,
    val expirationTime: OffsetDateTime? = null
) : SdkModel, Parcelable
