package com.brarotro.conversations.sdk.models.people.personalization

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Identity of a person.
 *
 * @param [externalId] ID of the person in your system.
 * @param [email] Email of the person.
 * @param [phoneNumber] Phone number of the person.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PersonIdentity(
    val externalId: String? = null,
    val email: String? = null,
    val phoneNumber: String? = null,
) : SdkModel
