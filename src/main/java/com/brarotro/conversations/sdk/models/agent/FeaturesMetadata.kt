/*
 * Wraps an optional list of FeatureMetadata as an SdkModel that Moshi can serialize and Android
 * can parcel.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class FeaturesMetadata(
    val featuresMetadata: List<FeatureMetadata>? = null
) : SdkModel
