/*
 * A Parcelable phone entry for a contact with three optional strings that default to null, read
 * and written by ContactPhoneJsonAdapter.
 */
package com.brarotro.conversations.sdk.models.messages

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
@Suppress("KDocMissingDocumentation")
data class ContactPhone(

    val phone: String? = null,

    val type: String? = null,

    val waId: String? = null,

    ) : SdkModel, Parcelable
