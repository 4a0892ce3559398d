/*
 * Holds one property and violation pair; its message is "property - violation", with "null" for
 * absent parts.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Api2FAViolation(
    val property: String? = null,
    val violation: String? = null,
) {
    fun toExceptionMessage(): String {
        return "$property - $violation"
    }
}
