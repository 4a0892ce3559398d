/*
 * Holds a customer's id, display name, identity source, source id and a create flag, all nullable
 * and defaulting to null.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Customer(
    val id: String? = null,
    val displayName: String? = null,
    val identitySource: IdentitySource? = null,
    val identitySourceId: String? = null,
    val canCreateExternal: Boolean? = null,
) : SdkModel
