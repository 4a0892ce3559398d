/*
 * Groups an optional button grid, a background colour string, display sizing and an input-field
 * state into one keyboard model. Every field defaults to null. ViberBotKeyboardJsonAdapter reads
 * and writes it as JSON, and Parcelize lets it travel in Android bundles and intents.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.keyboard

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.messages.content.viberbot.button.ViberBotButtonGrid
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ViberBotKeyboard(
    val buttonGrid: ViberBotButtonGrid? = null,
    val backgroundColor: String? = null,
    val keyboardDisplay: ViberBotKeyboardDisplay? = null,
    val actionBarState: InputFieldState? = null
): SdkModel, Parcelable
