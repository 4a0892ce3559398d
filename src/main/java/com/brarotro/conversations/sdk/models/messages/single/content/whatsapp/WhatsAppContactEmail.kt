/*
 * Holds a contact's email string and its type, both optional and null by default, parcelable and
 * read through Moshi.
 */
package com.brarotro.conversations.sdk.models.messages.single.content.whatsapp

import com.brarotro.conversations.sdk.models.SdkModel
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class WhatsAppContactEmail(
    /**
     * Email string.
     */
    val email: String? = null,

    /**
     * Email type.
     */
    val type: String? = null
) : SdkModel
