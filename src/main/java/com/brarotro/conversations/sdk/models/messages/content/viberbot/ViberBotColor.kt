/*
 * Holds an optional Viber bot color string that defaults to null, for parcelling and Moshi.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ViberBotColor(
    val color: String? = null
) : SdkModel
