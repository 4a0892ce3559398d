/*
 * Holds an optional availability flag; Moshi serializes it through a generated adapter and
 * Parcelize makes it Parcelable.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Availability(val isAvailable: Boolean? = null) : SdkModel
