/*
 * Sort key pairing a property name with a direction, both parcelable and Moshi-serializable.
 */
package com.brarotro.conversations.sdk.models

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OrderBy(
    val property: String? = null,
    val direction: Direction? = null
) : SdkModel {

    /**
     * Joins the parts with a colon, using blanks for nulls: ("name", DESC) gives "name:DESC".
     */
    fun queryFormat(): String {
        val property = property ?: ""
        val direction = direction?.name ?: ""
        return "${property + ":" + direction}"
    }
}
