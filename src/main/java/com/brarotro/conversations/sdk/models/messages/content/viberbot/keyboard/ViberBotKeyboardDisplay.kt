/*
 * Holds two optional keyboard sizing settings, both null by default;
 * ViberBotKeyboardDisplayJsonAdapter converts it to and from JSON.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ViberBotKeyboardDisplay(
    val nativeKeyboardHeight: Boolean? = null,
    val percentageOfKeyboardOccupancy: Int? = null
): SdkModel, Parcelable
