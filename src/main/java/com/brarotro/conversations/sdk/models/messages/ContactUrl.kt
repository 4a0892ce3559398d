/*
 * A Parcelable link entry for a contact, holding an optional url and type that both default to
 * null.
 */
package com.brarotro.conversations.sdk.models.messages

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
@Suppress("KDocMissingDocumentation")
data class ContactUrl(

    val url: String? = null,

    val type: String? = null,

    ) : SdkModel, Parcelable
