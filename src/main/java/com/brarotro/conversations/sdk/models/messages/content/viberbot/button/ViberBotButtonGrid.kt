/*
 * Groups a list of ViberBotButton with optional column and row counts, all nullable and read by a
 * generated Moshi adapter.
 */
package com.brarotro.conversations.sdk.models.messages.content.viberbot.button

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class ViberBotButtonGrid(
    val buttons: List<ViberBotButton>? = null,
    val buttonsGroupColumns: Int? = null,
    val buttonsGroupRows: Int? = null,
) : SdkModel
