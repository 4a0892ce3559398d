/*
 * Holds one macro action as an immutable data class, converted by a Moshi-generated adapter and
 * parcelable for Android.
 */
package com.brarotro.conversations.sdk.models.macro

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

import kotlinx.parcelize.Parcelize

/**
 * All fields default to null, so JSON without a key, including actionOrder, decodes with null
 * there.
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class MacroAction(
    val id: String? = null,
    val action: MacroActionType? = null,
    val value: String? = null,
    val actionOrder: Int? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null,
) : SdkModel
