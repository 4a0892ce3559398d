/*
 * Carries a required recording mode with no default, so JSON input must supply it.
 */
package com.brarotro.conversations.sdk.models.rtc

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Capabilities(
    val recording: RecordingCapabilities
) : SdkModel, Parcelable
