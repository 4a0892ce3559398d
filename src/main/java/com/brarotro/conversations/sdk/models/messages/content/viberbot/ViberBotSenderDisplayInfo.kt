package com.brarotro.conversations.sdk.models.messages.content.viberbot

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * How the sender of a Viber bot message is shown: its display name and avatar; either may be
 * absent.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ViberBotSenderDisplayInfo(
    val name: String? = null,
    val avatar: String? = null,
) : SdkModel, Parcelable
