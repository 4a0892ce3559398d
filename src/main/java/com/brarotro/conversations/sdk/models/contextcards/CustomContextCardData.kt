/*
 * Holds one custom context card, with every field nullable and defaulting to null, encoded to JSON
 * by the adapter below and made Parcelable.
 */
package com.brarotro.conversations.sdk.models.contextcards

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@JsonClass(generateAdapter = true)
@Parcelize
data class CustomContextCardData(
    val id: Int? = null,

    val name: String? = null,

    val template: String? = null,

    val data: @RawValue Map<String, Any>? = null,

    val httpMethod: String? = null,

    val buttonName: String? = null,
) : SdkModel
