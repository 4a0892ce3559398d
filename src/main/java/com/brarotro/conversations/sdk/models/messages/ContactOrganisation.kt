package com.brarotro.conversations.sdk.models.messages

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents the organisation of the contact in the message.
 *
 * @property company The [String] company of the contact.
 * @property department The [String] department of the contact.
 * @property title The [String] title of the contact.
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class ContactOrganisation(
    val company: String? = null,
    val department: String? = null,
    val title: String? = null,
) : SdkModel
