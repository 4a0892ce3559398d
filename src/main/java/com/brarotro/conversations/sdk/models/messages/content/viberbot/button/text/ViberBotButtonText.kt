package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.text

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The text shown on a Viber bot button; null when the button has none.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ViberBotButtonText(
    val text: String? = null,
) : SdkModel, Parcelable
