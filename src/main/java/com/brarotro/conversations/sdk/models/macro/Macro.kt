/*
 * Describes a macro as an immutable data class that Moshi reads and writes through a generated
 * adapter and Android passes between components as a Parcelable.
 */
package com.brarotro.conversations.sdk.models.macro

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable with a null default, so a JSON payload lacking any key still decodes.
 */
@Parcelize
@JsonClass(generateAdapter = true)
public data class Macro(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val conditions: List<MacroCondition>? = null,
    val tags: List<MacroTag>? = null,
    val actions: List<MacroAction>? = null,
    val enabled: Boolean? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null,
) : SdkModel
