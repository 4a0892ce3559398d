/*
 * Wraps a date-time field update as a suspend lambda that, once invoked, pushes the stored time
 * into the field.
 */
package com.brarotro.conversations.sdk.ui.views

import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope

internal class DateTimeUpdateLambdaCopy(
    private val field: DateTimeField,
    private val time: OffsetDateTime?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The time must be non-null here, or !! throws a NullPointerException before the field is
        // updated.
        field.updateAttribute(time!!)
    }
}
