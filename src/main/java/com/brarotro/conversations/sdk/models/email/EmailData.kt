/*
 * Holds one email's addresses, subject, body and attachments as a model that can be read from JSON
 * and passed in a Parcel, and it refuses to be built without a conversation, a sender and at least
 * one recipient.
 */
package com.brarotro.conversations.sdk.models.email

import com.brarotro.conversations.sdk.models.HasHtmlContent
import com.brarotro.conversations.sdk.models.HtmlSanitizer
import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.email.graphql.EmailAttachment
import com.brarotro.conversations.sdk.models.email.graphql.EmailInlineImage
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EmailData(
    val conversationId: String,
    val fromAddress: String,
    val toAddresses: Set<String>,
    val subject: String,
    val content: String,
    val isHtml: Boolean,
    val attachments: List<EmailAttachment> = emptyList(),
    val inlineImages: List<EmailInlineImage> = emptyList(),
    val bccAddresses: Set<String> = emptySet(),
    val ccAddresses: Set<String> = emptySet(),
    val inReplyTo: String? = null,
    val references: Set<String>? = null,
    val threadContent: String? = null,
    val isForward: Boolean? = null,
) : SdkModel, HasHtmlContent<EmailData> {

    /**
     * Since copy and the generated JSON adapter both call the constructor, every instance passes
     * these checks or throws IllegalArgumentException.
     */
    init {
        require(conversationId.isNotBlank()) { "conversationId must not be blank" }
        require(fromAddress.isNotBlank()) { "fromAddress must not be blank" }
        // Only To must hold an address; cc and bcc may stay empty.
        require(toAddresses.isNotEmpty()) { "toAddresses must not be empty" }
    }

    /**
     * Only content is replaced; every other field carries over unchanged, threadContent included.
     */
    override fun sanitize(sanitizer: HtmlSanitizer): EmailData = copy(content = sanitizer.sanitize(content))
}
