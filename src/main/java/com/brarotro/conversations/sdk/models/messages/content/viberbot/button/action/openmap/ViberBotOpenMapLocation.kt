package com.brarotro.conversations.sdk.models.messages.content.viberbot.button.action.openmap

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Location opened on a map by a button action.
 *
 * @property latitude Latitude of the location in decimal degrees.
 * @property longitude Longitude of the location in decimal degrees.
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class ViberBotOpenMapLocation(
  val latitude: Double? = null,
  val longitude: Double? = null,
) : SdkModel
