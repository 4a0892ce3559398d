/*
 * Holds one page of macro tags with its pagination info; both default to null, and the class is
 * parcelable and Moshi-serializable.
 */
package com.brarotro.conversations.sdk.models.macro

import com.brarotro.conversations.sdk.models.Pagination
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class MacroTags(
    val items: List<MacroTag>? = null,
    val pagination: Pagination? = null
) : SdkModel
