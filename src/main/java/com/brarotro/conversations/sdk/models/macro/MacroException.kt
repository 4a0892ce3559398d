/*
 * Holds an optional action and error text pair, both defaulting to null, as a parcelable
 * JSON-mapped model.
 */
package com.brarotro.conversations.sdk.models.macro

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MacroException(
    val action: String? = null,
    val error: String? = null,
) : SdkModel
