/*
 * An endpoint entry with an optional type, address string and backup flag, all null by default,
 * with generated JSON and Parcelable support.
 */
package com.brarotro.conversations.sdk.models.environment

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class Endpoint(
    val type: EndpointType? = null,
    val endpoint: String? = null,
    val backup: Boolean? = null,
) : SdkModel, Parcelable
