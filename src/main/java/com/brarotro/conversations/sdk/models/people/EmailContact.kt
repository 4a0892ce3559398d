package com.brarotro.conversations.sdk.models.people

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Model class representing an email contact identity.
 *
 * This is a parcelable data class that represents an email contact. It implements the [SdkModel] interface.
 *
 * @property address The email address of the contact.
 *
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class EmailContact(
    val address: String? = null
) : SdkModel, Parcelable
