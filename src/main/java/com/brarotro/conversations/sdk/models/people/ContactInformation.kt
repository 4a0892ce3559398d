/*
 * Holds a person's contact entries per channel, each a nullable list defaulting to null, as a
 * parcelable model whose JSON adapter Moshi generates.
 */
package com.brarotro.conversations.sdk.models.people

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ContactInformation(
    val phone: List<PhoneContact>? = null,
    val facebook: List<FacebookContact>? = null,
    val line: List<LineContact>? = null,
    val email: List<EmailContact>? = null,
    val push: List<PushContact>? = null
) : SdkModel
