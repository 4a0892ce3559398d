/*
 * Holds the border width, corner radius and border color drawn around a button background. Each
 * field defaults to null, so JSON may omit any of them.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.background

import android.os.Parcelable

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ViberBotButtonBackgroundFrame(
    val borderWidth: Int? = null,
    val cornerRadius: Int? = null,
    val borderColor: String? = null,
) : SdkModel, Parcelable
