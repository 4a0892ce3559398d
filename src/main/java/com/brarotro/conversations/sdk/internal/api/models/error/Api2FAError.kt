/*
 * Holds a two-factor error body read by Moshi and turns it into a single exception message.
 */
package com.brarotro.conversations.sdk.internal.api.models.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Api2FAError(
    val errorCode: String? = null,
    val description: String? = null,
    val action: String? = null,
    val violations: List<Api2FAViolation>? = null,
) {

    fun toExceptionMessage(): String {
        val sb = StringBuilder()
        // Null fields print as "null". With violations A and B, the result is "desc act A|B".
        sb.append("$description $action")
        violations?.let { listOfViolations ->
            val violationsString = listOfViolations.joinToString(separator = "|") { it.toExceptionMessage() }
            sb.append(" $violationsString")
        }
        return sb.toString()
    }
}
