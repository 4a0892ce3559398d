/*
 * Parcelable model mapped to JSON by a generated Moshi adapter; all five properties are nullable
 * and default to null when omitted.
 */
package com.brarotro.conversations.sdk.models.people

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PushContact(
    val isPrimary: Boolean? = null,
    val systemData: SystemData? = null,
    val additionalData: AdditionalData? = null,
    val applicationId: String? = null,
    val registrationId: String? = null,
) : SdkModel
