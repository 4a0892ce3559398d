/*
 * Immutable, parcelable tag holding a name, an id, and created and updated times, each optional
 * and null by default, and mapped to JSON through Moshi.
 */
package com.brarotro.conversations.sdk.models.tag

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Tag(
    val name: String? = null,
    val createdAt: OffsetDateTime? = null,
    val updatedAt: OffsetDateTime? = null,
    val id: String? = null
) : SdkModel
