/*
 * Holds an optional call link configuration whose properties all default to null; it is parcelable
 * and is read from and written to JSON by its adapter.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CallLinkConfig(
    val id: String? = null,
    val callLinkConfigurationId: String? = null,
    val routing: CallLinkRouting? = null,
    val callLinkType: CallLinkType? = null,
    val seconds: Int? = null
) : SdkModel
