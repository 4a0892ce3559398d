/*
 * Wraps an optional list of Sender values as a parcelable model that Moshi serializes under the
 * key senders.
 */
package com.brarotro.conversations.sdk.models.contacts

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Senders(
    val senders: List<Sender>? = null
) : SdkModel, Parcelable
