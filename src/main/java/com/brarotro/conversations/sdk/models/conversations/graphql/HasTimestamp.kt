/*
 * Contract for types that expose a nullable OffsetDateTime update time.
 */
package com.brarotro.conversations.sdk.models.conversations.graphql

import java.time.OffsetDateTime

interface HasTimestamp {
    val updatedAt: OffsetDateTime?
}
