/*
 * Pairs an optional destination string with an optional restriction reason, both null when
 * omitted.
 */
package com.brarotro.conversations.sdk.internal.api.models.conversations

import com.brarotro.conversations.sdk.models.contacts.RestrictionReason
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DestinationRestriction(
    val destination: String? = null,
    val restrictionReason: RestrictionReason? = null,
)
