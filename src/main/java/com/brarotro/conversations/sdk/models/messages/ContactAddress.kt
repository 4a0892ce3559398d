package com.brarotro.conversations.sdk.models.messages

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parsed by the generated ContactAddressJsonAdapter; every field is optional and defaults to null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ContactAddress(

    val city: String? = null,

    val country: String? = null,

    val countryCode: String? = null,

    val street: String? = null,

    val type: String? = null,

    val zip: String? = null,

    ) : SdkModel, Parcelable
