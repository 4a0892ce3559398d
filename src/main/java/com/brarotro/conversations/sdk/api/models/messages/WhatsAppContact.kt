/*
 * Describes a contact card: name, organisation, birthday as a raw string, and lists of emails,
 * URLs, addresses and phones. Every part may be absent and defaults to null.
 */
package com.brarotro.conversations.sdk.api.models.messages

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class WhatsAppContact(
    val name: WhatsAppContactName? = null,
    val org: WhatsAppContactOrg? = null,
    val emails: List<WhatsAppContactEmail>? = null,
    val urls: List<WhatsAppContactUrl>? = null,
    val birthday: String? = null,
    val addresses: List<WhatsAppContactAddress>? = null,
    val phones: List<WhatsAppContactPhone>? = null,
)
