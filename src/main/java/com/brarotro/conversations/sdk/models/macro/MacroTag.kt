/*
 * Holds an optional tag id, name, and creation and update timestamps, all defaulting to null, as a
 * parcelable JSON-mapped model.
 */
package com.brarotro.conversations.sdk.models.macro

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
@Parcelize
data class MacroTag(
    val id: String? = null,
    val name: String? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null,
) : SdkModel
