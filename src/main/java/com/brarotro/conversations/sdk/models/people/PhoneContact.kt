/*
 * Parcelable, JSON-mapped model with one optional phone number, null when omitted.
 */
package com.brarotro.conversations.sdk.models.people

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PhoneContact(
    val number: String? = null,
) : SdkModel
