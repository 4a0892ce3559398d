package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * @property reasonType Reason why given channel is currently not suitable for usage.
 * @property reason Extra metadata providing more info about restriction.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class RestrictionReason(
    val reasonType: ReasonType? = null,
    val reason: @RawValue Map<String, Any>? = null,
) : SdkModel
