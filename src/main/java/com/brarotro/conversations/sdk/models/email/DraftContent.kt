/*
 * Holds an email draft's body (sender, recipient sets, references, inline images, text, an html
 * flag and attachments) as a parcelable SDK model whose sanitizing touches only the text.
 */
package com.brarotro.conversations.sdk.models.email

import com.brarotro.conversations.sdk.models.HasHtmlContent
import com.brarotro.conversations.sdk.models.HtmlSanitizer
import com.brarotro.conversations.sdk.models.SdkModel
import com.brarotro.conversations.sdk.models.email.graphql.EmailAttachment
import kotlinx.parcelize.Parcelize

@Parcelize
data class DraftContent(
    val sender: String? = null,
    val senderName: String? = null,
    val to: Set<String>,
    val cc: Set<String> = setOf(),
    val bcc: Set<String> = setOf(),
    val references: Set<String>? = null,
    val inlineImages: Set<String>? = null,
    val content: String? = null,
    val html: Boolean? = null,
    val attachments: List<EmailAttachment>? = null,
) : SdkModel, HasHtmlContent<DraftContent> {
    override fun sanitize(sanitizer: HtmlSanitizer): DraftContent {
        // Null content returns this same instance; otherwise a copy holds the sanitized text and
        // leaves every other field unchanged.
        return content?.let { copy(content = sanitizer.sanitize(it)) } ?: this
    }
}
