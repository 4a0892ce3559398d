/*
 * Parcelable date-time range: either end may be null, and both inclusive flags default to false.
 */
package com.brarotro.conversations.sdk.models

import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateTimeRange(
    val startDateTime: LocalDateTime? = null,
    val endDateTime: LocalDateTime? = null,
    val startInclusive: Boolean = false,
    val endInclusive: Boolean = false
) : SdkModel
