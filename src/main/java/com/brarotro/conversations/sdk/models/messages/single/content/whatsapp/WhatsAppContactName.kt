package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every name part is optional and null by default. An empty object parses to an instance with all
 * parts null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class WhatsAppContactName(
    /**
     * First name string.
     */
    val firstName: String? = null,

    /**
     * Last name string.
     */
    val lastName: String? = null,

    /**
     * Middle name string.
     */
    val middleName: String? = null,

    /**
     * Name suffix string.
     */
    val nameSuffix: String? = null,

    /**
     * Name prefix string.
     */
    val namePrefix: String? = null,

    /**
     * Formatted name string.
     */
    val formattedName: String? = null
) : SdkModel
