/*
 * Holds one email's content as a parcelable SdkModel whose fields are all nullable and default to
 * null, so partial content still builds.
 */
package com.brarotro.conversations.sdk.models.email.graphql

import com.brarotro.conversations.sdk.models.SdkModel
import kotlinx.parcelize.Parcelize

/**
 * Recipients and references are sets, which drop duplicates; bodies, attachments and message parts
 * are ordered lists.
 */
@Parcelize
data class EmailContentGraphql(
    val subject: String? = null,
    val emailBodies: List<EmailBody>? = null,
    val attachments: List<EmailAttachment>? = null,
    val sender: String? = null,
    val senderName: String? = null,
    val to: Set<String>? = null,
    val cc: Set<String>? = null,
    val bcc: Set<String>? = null,
    val messageId: String? = null,
    val references: Set<String>? = null,
    val inReplyTo: String? = null,
    val previewText: String? = null,
    val totalContentSize: Int? = null,
    val messageParts: List<EmailPartInfo>? = null
) : SdkModel
