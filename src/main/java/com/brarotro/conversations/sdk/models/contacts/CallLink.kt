/*
 * Holds a call link's optional id and url, parcelable and serialized through a generated Moshi
 * adapter.
 */
package com.brarotro.conversations.sdk.models.contacts

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CallLink(
    val id: String? = null,
    val url: String? = null
) : SdkModel
