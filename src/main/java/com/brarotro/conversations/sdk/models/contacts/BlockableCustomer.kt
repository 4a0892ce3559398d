package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Customer with the destinations on which it can be blocked, including identity source information.
 * @param displayName The display name of the customer.
 * @param identitySource The customer identity source.
 * @param identitySourceId The customer identity source specific id.
 * @param destinations the destinations available to be blocked.
 */

@Parcelize
@JsonClass(generateAdapter = true)
data class BlockableCustomer(

    val displayName: String? = null,

    val identitySource: IdentitySource? = null,

    val identitySourceId: String? = null,

    val destinations: List<BlockableDestination>? = null,

) : SdkModel
