/*
 * Immutable holder of four optional values, each defaulting to null so that any subset may be left
 * out; @Parcelize supplies its parcel code.
 */
package com.brarotro.conversations.sdk.models.people

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SystemData(
        val registrationEnabled: Boolean? = null,
        val os: String? = null,
        val cloudType: String? = null,
        val sdkName: String? = null,
) : SdkModel
