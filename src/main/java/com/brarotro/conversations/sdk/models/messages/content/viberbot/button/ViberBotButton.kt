/*
 * Holds one button's size, action, background, media and text. Every property is nullable and
 * defaults to null, so a missing key parses to null. @JsonClass has Moshi generate its adapter,
 * and @Parcelize generates its Parcelable code.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button

import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.ViberBotButtonAction
import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.background.ViberBotButtonBackground
import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.media.ViberBotButtonMedia
import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.text.ViberBotButtonText
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class ViberBotButton(
    val columns: Int? = null,
    val rows: Int? = null,
    val action: ViberBotButtonAction? = null,
    val background: ViberBotButtonBackground? = null,
    val media: ViberBotButtonMedia? = null,
    val text: ViberBotButtonText? = null,
) : SdkModel
