package com.brarotro.conversations.sdk.models.messages

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * Type representing a contact
 *
 * @param name contact name
 * @param org contact organisation
 * @param emails emails of the contact
 * @param urls urls for the contact
 * @param birthday birthday of the contact
 * @param addresses addresses of the contact
 * @param phones phones of the contact
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Contact internal constructor(
    val name: ContactName? = null,
    val org: ContactOrganisation? = null,
    val emails: List<ContactEmail>? = null,
    val urls: List<ContactUrl>? = null,
    val birthday: LocalDate? = null,
    val addresses: List<ContactAddress>? = null,
    val phones: List<ContactPhone>? = null,
) : SdkModel
