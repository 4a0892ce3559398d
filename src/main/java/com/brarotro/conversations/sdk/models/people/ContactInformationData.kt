/*
 * Holds only phone and email contact lists, both nullable and defaulting to null, as a parcelable,
 * Moshi-serialized model.
 */
package com.brarotro.conversations.sdk.models.people

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ContactInformationData(
    val phone: List<PhoneContact>? = null,
    val email: List<EmailContact>? = null
) : SdkModel
