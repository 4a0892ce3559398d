/*
 * Immutable, parcelable snapshot of an email's addresses, body, attachments and draft state, which
 * also derives reply threading headers from its own ids.
 */
package com.brarotro.conversations.sdk.ui.chat.email.model

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.brarotro.conversations.sdk.models.contacts.Customer
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import java.time.OffsetDateTime
import kotlinx.parcelize.Parcelize

@Immutable
@Parcelize
data class EmailMessageData(
    val senderName: String? = null,
    val from: String? = null,
    val to: Set<String>? = null,
    val subject: String? = null,
    val cc: Set<String>? = null,
    val bcc: Set<String>? = null,
    val content: String? = null,
    val rawContent: String? = null,
    val inReplyTo: String? = null,
    val references: Set<String>? = null,
    val attachments: List<AttachmentState>? = null,
    val draftId: String? = null,
    val messageId: String? = null,
    val isForward: Boolean = false,
    val customer: Customer? = null,
    val createdAt: OffsetDateTime? = null,
    val isInternalEmailDestination: Boolean = false,
) : Parcelable {
    /**
     * A reply's In-Reply-To is this message's own id, falling back to the stored inReplyTo when
     * messageId is null.
     */
    fun buildInReplyTo(): String? {
        return messageId ?: inReplyTo
    }

    /**
     * Joins existing references with the reply target id, and the set drops duplicates; with
     * references {a} and messageId b this gives {a, b}, and it returns null when both are absent.
     */
    fun buildReferences(): Set<String>? {
        val replyToMessageId = buildInReplyTo()
        return buildSet {
            references?.let { addAll(it) }
            replyToMessageId?.let { add(it) }
        }.takeIf { it.isNotEmpty() }
    }
}
