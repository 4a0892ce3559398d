package com.brarotro.conversations.sdk.internal.api.models.calllink

import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

/**
 * Call link validity window
 *
 * @property startTime Start time of call link
 * @property endTime End time of call link
 * @property oneTime Indicated whether call link will serve only one call
 * @constructor Create empty Call link validity window
 */
@JsonClass(generateAdapter = true)
data class CallLinkValidityWindow(
    val startTime: OffsetDateTime? = null,
    val endTime: OffsetDateTime? = null,
    val oneTime: Boolean = false,
)
