/*
 * Request pairing a required PersonIdentity with optional PersonAttributes, serialized by a
 * generated Moshi adapter and passed between Android components as a Parcelable.
 */
package com.brarotro.conversations.sdk.models.people.personalization

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PersonalizationRequest(
    val identity: PersonIdentity,
    val attributes: PersonAttributes? = null,
) : SdkModel, Parcelable
