/*
 * Holds the parts of an email message in nullable fields that all default to null. For
 * MessageContent, it reports itself as the EMAIL channel and the EMAIL content type.
 */
package com.brarotro.conversations.sdk.models.messages.content.email

import com.brarotro.conversations.sdk.models.email.graphql.EmailAttachment
import com.brarotro.conversations.sdk.models.messages.ContentType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.models.messages.content.MessageContent
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Email content model.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class EmailContent(
    val toAddresses: Set<String>? = null,
    val ccAddresses: Set<String>? = null,
    val bccAddresses: Set<String>? = null,
    val subject: String? = null,
    val contentText: String? = null,
    val contentHtml: String? = null,
    val attachments: List<EmailAttachment>? = null
) : MessageContent {

    /**
     * Both overrides are fixed getters rather than constructor properties, so neither the JSON
     * adapter nor the Parcelable form carries them.
     */
    override val channel: MessageChannel
        get() = MessageChannel.EMAIL

    override val contentType: ContentType
        get() = ContentType.EMAIL
}
