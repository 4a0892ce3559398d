/*
 * A data center with an optional location code and endpoint list; both default to null, and
 * annotations generate its JSON adapter and Parcelable code.
 */
package com.brarotro.conversations.sdk.models.environment

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class DataCenter(
    val locationCode: String? = null,
    val endpoints: List<Endpoint>? = null,
) : SdkModel, Parcelable
