package com.brarotro.conversations.sdk.models.messages

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Parsed by the generated ContactEmailJsonAdapter; every field is optional and defaults to null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ContactEmail(

    val email: String? = null,

    val type: String? = null,

    ) : SdkModel, Parcelable
