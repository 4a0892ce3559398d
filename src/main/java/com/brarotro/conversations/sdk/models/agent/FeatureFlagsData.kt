/*
 * Parcelable, Moshi-serializable model holding an optional list of strings under the features key,
 * null when absent.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class FeatureFlagsData(val features: List<String>? = null) : SdkModel
