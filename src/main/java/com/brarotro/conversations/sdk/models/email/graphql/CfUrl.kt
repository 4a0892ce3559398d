/*
 * Holds an optional file id and public URL, both defaulting to null, and is Moshi-serializable and
 * parcelable.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class CfUrl(
    val fileId: String? = null,
    val publicUrl: String? = null,
): SdkModel
