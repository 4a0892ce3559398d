/*
 * Model with an optional wrap-up duration in seconds, null by default, parcelable and read from
 * JSON.
 */
package com.brarotro.conversations.sdk.models.agent

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class WrapUp(
    val wrapUpSeconds: Int? = null,
) : SdkModel
