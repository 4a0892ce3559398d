/*
 * Carries one optional flag, isSenderManagementEnabled, which stays null unless the JSON supplies
 * it.
 */
package com.brarotro.conversations.sdk.internal.api.models.contacts

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SenderManagementResponse(
    val isSenderManagementEnabled: Boolean? = null,
)
