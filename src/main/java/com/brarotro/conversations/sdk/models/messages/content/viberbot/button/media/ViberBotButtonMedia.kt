/*
 * An optional image URL and scale type, both null by default, that Parcelize can parcel and Moshi
 * serializes through a generated adapter.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.media

import android.os.Parcelable

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ViberBotButtonMedia(val imageUrl: String? = null, val imageScaleType: ViberBotMediaScaleType? = null) : SdkModel, Parcelable
