/*
 * Holds four optional media player fields, each defaulting to null; JsonClass asks for a generated
 * Moshi adapter, and Parcelize supplies the parcel code.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openurl

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class ViberBotOpenUrlSettingsMediaPlayer(
    val thumbnailUrl: String? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val loop: Boolean? = null
) : SdkModel
