/*
 * Describes a Viber bot button's background as an all-optional value: a color, a frame, and media
 * given by URL, type, scale and a GIF loop flag. Moshi generates its JSON adapter, and Parcelize
 * lets it travel through Android bundles.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.background

import android.os.Parcelable

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.media.ViberBotMediaScaleType
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ViberBotButtonBackground(
    val color: String? = null,
    val frame: ViberBotButtonBackgroundFrame? = null,
    val mediaUrl: String? = null,
    val mediaType: ViberBotBackgroundMediaType? = null,
    val mediaScaleType: ViberBotMediaScaleType? = null,
    val gifLoop: Boolean? = null,
) : SdkModel, Parcelable
