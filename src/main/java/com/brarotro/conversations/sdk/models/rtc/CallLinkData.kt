/*
 * Carries a call identity with string custom data and a destination, which default to an empty map
 * and "conversations" when the constructor is not given them.
 */
package com.brarotro.conversations.sdk.models.rtc

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class CallLinkData(
    val identity: String,
    val customData: Map<String, String> = emptyMap(),
    val destination: String = "conversations"
) : SdkModel, Parcelable
