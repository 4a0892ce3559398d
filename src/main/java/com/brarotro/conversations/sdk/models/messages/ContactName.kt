package com.brarotro.conversations.sdk.models.messages

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents the name of the contact in the message.
 *
 * @property firstName The [String] first name of the contact.
 * @property lastName The [String] last name of the contact.
 * @property middleName The [String] middle name of the contact.
 * @property nameSuffix The [String] name suffix of the contact.
 * @property namePrefix The [String] name prefix of the contact.
 * @property formattedName The [String] formatted name of the contact.
 */
@JsonClass(generateAdapter = true)
@Parcelize
public data class ContactName(
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val nameSuffix: String? = null,
    val namePrefix: String? = null,
    val formattedName: String? = null,
) : SdkModel
