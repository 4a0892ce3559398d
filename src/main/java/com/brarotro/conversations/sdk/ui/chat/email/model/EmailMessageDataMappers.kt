/*
 * Turns stored drafts and received GraphQL emails into EmailMessageData for the composer, and maps
 * attachment lists in both directions. Each public builder returns an empty EmailMessageData for a
 * null input. Reply, reply all and forward share replySender, which picks the answering address,
 * and replyBase, which fills the common fields; each then overrides recipients, subject or content
 * with copy.
 */
package com.brarotro.conversations.sdk.ui.chat.email.model

import android.content.Context
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.contacts.Sender
import com.brarotro.conversations.sdk.models.email.Draft
import com.brarotro.conversations.sdk.models.email.graphql.EmailAttachment
import com.brarotro.conversations.sdk.models.email.graphql.EmailGraphql
import com.brarotro.conversations.sdk.models.messages.Direction
import com.brarotro.conversations.sdk.ui.chat.email.compose.attachment.AttachmentState
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.EmailHeaderState
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Conversions between the email models of the SDK and the composer's [EmailMessageData].
 * queueSenders is null when sender management is off; then any own address may be the sender,
 * otherwise only an address of the queue senders.
 */

fun List<AttachmentState>.toEmailAttachments(): List<EmailAttachment> = map {
    // Maps one to one in list order; the Long fileSize is narrowed to the Int size.
    EmailAttachment(
        fileName = it.fileName,
        fileId = it.fileId,
        contentType = it.contentType,
        size = it.fileSize.toInt(),
        cfUrl = it.fileUrl,
    )
}

/**
 * A null list gives an empty list. A missing file name or URL becomes an empty string and a
 * missing size becomes 0, so a round trip through toEmailAttachments turns a null size into 0.
 */
fun List<EmailAttachment>?.toAttachmentStates(): List<AttachmentState> = orEmpty().map {
    AttachmentState(
        fileName = it.fileName.orEmpty(),
        fileId = it.fileId,
        fileSize = it.size?.toLong() ?: 0,
        fileUrl = it.cfUrl.orEmpty(),
        contentType = it.contentType,
    )
}

fun EmailMessageData.toHeaderState(): EmailHeaderState = EmailHeaderState(
    sender = from,
    senderName = senderName,
    subject = subject,
    createdAt = createdAt,
    to = to,
    cc = cc,
    bcc = bcc,
)

/**
 * A draft is reopened as it was saved; its sender is kept only while it is still one of the queue
 * senders.
 */
fun Draft?.toDraftEmailMessageData(queueSenders: List<Sender>?): EmailMessageData {
    if (this == null) return EmailMessageData()
    // A draft with no saved sender falls back to agentAddress.
    val sender = content?.sender ?: agentAddress
    val queueSender = queueSenders.findSender(sender)
    // For example, with queue senders [sales@x labeled Sales], a draft sender of SALES@x matches
    // ignoring case. from keeps SALES@x, and senderName is the saved name or else Sales. A sender
    // not in the list leaves from null, while a null queueSenders keeps any sender.
    return EmailMessageData(
        senderName = content?.senderName ?: queueSender?.label,
        from = sender.takeIf { queueSenders == null || queueSender != null },
        to = content?.to,
        subject = subject,
        cc = content?.cc,
        bcc = content?.bcc,
        content = content?.content,
        inReplyTo = inReplyTo,
        references = content?.references,
        attachments = content?.attachments.toAttachmentStates(),
        draftId = id,
        createdAt = createdAt,
    )
}

fun EmailGraphql?.toReplyEmailMessageData(queueSenders: List<Sender>?): EmailMessageData {
    if (this == null) return EmailMessageData()
    val sender = replySender(queueSenders)
    // Only the recipients differ from replyBase; cc and bcc keep EmailMessageData's defaults.
    return replyBase(sender).copy(to = replyTo())
}

/**
 * Reply all also writes to the other addresses of the message, less the agent's own ones.
 */
fun EmailGraphql?.toReplyAllEmailMessageData(queueSenders: List<Sender>?): EmailMessageData {
    if (this == null) return EmailMessageData()
    val sender = replySender(queueSenders)
    val own = ownAddresses(queueSenders, sender?.number)
    // For example, take an inbound message from c@z to me@x and o@y, with cc me@x and p@q, and
    // queue sender me@x. replySender picks me@x and own is {me@x}. to becomes {c@z, o@y} and cc
    // becomes {p@q}. toSet keeps first-seen order, and the own-address test is case-sensitive.
    val to = (replyTo() + content?.to.orEmpty()).filterNot { it in own }.toSet()
    val cc = content?.cc.orEmpty().filterNot { it in own || it in to }.toSet()
    return replyBase(sender).copy(to = to, cc = cc)
}

/**
 * A forward starts with no recipient and carries the message under a "forwarded message" header,
 * with its attachments.
 */
fun EmailGraphql?.toForwardEmailMessageData(context: Context, queueSenders: List<Sender>?): EmailMessageData {
    if (this == null) return EmailMessageData()
    val sender = replySender(queueSenders)
    val header = buildString {
        // The header is HTML: lines end with br tags, and the sender address is wrapped in escaped
        // angle brackets so it shows as text rather than being read as a tag.
        append("<br><br>").append(context.getString(R.string.forwarded_message)).append("<br>")
        append(context.getString(R.string.from)).append(": ")
            .append(listOfNotNull(content?.senderName, content?.sender?.let { "&lt;$it&gt;" }).joinToString(" "))
            .append("<br>")
        // The date line appears only when createdAt is set, formatted in the medium localized
        // style of the default locale. The cc line below is likewise skipped when cc is null or
        // empty, while the To line is always written.
        createdAt?.let {
            append(context.getString(R.string.date)).append(": ")
                .append(it.format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM))).append("<br>")
        }
        append(context.getString(R.string.subject)).append(": ").append(content?.subject.orEmpty()).append("<br>")
        append(context.getString(R.string.to)).append(": ").append(content?.to.orEmpty().joinToString(", ")).append("<br>")
        if (!content?.cc.isNullOrEmpty()) {
            append(context.getString(R.string.cc)).append(": ").append(content?.cc.orEmpty().joinToString(", ")).append("<br>")
        }
        append("<br>")
    }
    // The subject gets the localized forward prefix unless it already starts with that prefix and
    // a colon; the original body follows the header.
    return replyBase(sender).copy(
        subject = content?.subject.withPrefix(context.getString(R.string.email_forward_abb)),
        content = header + contentDetail.orEmpty(),
        attachments = content?.attachments.toAttachmentStates(),
        isForward = true,
    )
}

/**
 * The message as received, for the source and plain-text previews.
 */
fun EmailGraphql?.toShowOriginalMessageData(): EmailMessageData {
    if (this == null) return EmailMessageData()
    return EmailMessageData(
        senderName = content?.senderName,
        from = content?.sender,
        to = content?.to,
        subject = content?.subject,
        cc = content?.cc,
        bcc = content?.bcc,
        content = contentDetail,
        rawContent = rawContentDetail,
        inReplyTo = content?.inReplyTo,
        references = content?.references,
        attachments = content?.attachments.toAttachmentStates(),
        messageId = emailMessageId ?: content?.messageId,
        createdAt = createdAt,
    )
}

/**
 * Example subjects: "Hello" becomes "Re: Hello", "RE: Hello" is kept as it is, and a null subject
 * becomes "Re: ". A null sender leaves both senderName and from null.
 */
private fun EmailGraphql.replyBase(sender: Sender?): EmailMessageData = EmailMessageData(
    senderName = sender?.label,
    from = sender?.number,
    subject = content?.subject.withPrefix(REPLY_PREFIX),
    inReplyTo = content?.inReplyTo,
    references = content?.references,
    messageId = emailMessageId ?: content?.messageId,
)

// An inbound message is answered to its sender; an own (outbound) message to its recipients.
private fun EmailGraphql.replyTo(): Set<String> =
    if (direction == Direction.OUTBOUND) content?.to.orEmpty()
    else setOfNotNull(content?.sender)

/**
 * The address the message reached the agent on (or was sent from, when outbound) answers it: any of
 * them without sender management, else the first that is a queue sender.
 */
private fun EmailGraphql.replySender(queueSenders: List<Sender>?): Sender? {
    // Outbound messages offer their own sender; inbound messages offer the To addresses first,
    // then the Cc addresses.
    val candidates = if (direction == Direction.OUTBOUND) listOfNotNull(content?.sender)
    else content?.to.orEmpty() + content?.cc.orEmpty()
    if (queueSenders == null) {
        val address = candidates.firstOrNull() ?: return null
        // The message's senderName is used as the label only for outbound messages, since only
        // then is content.sender counted among the own addresses.
        return Sender(number = address, label = content?.senderName.takeIf { direction == Direction.OUTBOUND })
    }
    // Returns the queue's own Sender object, with its label and casing, or null when no candidate
    // matches.
    return candidates.firstNotNullOfOrNull { queueSenders.findSender(it) }
}

private fun EmailGraphql.ownAddresses(queueSenders: List<Sender>?, from: String?): Set<String> = buildSet {
    from?.let { add(it) }
    queueSenders?.mapNotNullTo(this) { it.number }
    if (direction == Direction.OUTBOUND) content?.sender?.let { add(it) }
}

/**
 * A null address or a null list gives null. Addresses match ignoring case, and the first match
 * wins.
 */
private fun List<Sender>?.findSender(address: String?): Sender? =
    if (address == null) null else this?.firstOrNull { it.number.equals(address, ignoreCase = true) }

private fun String?.withPrefix(prefix: String): String {
    val subject = orEmpty()
    // The check requires the colon, so "Re Hello" does not match and becomes "Re: Re Hello".
    return if (subject.startsWith("$prefix:", ignoreCase = true)) subject else "$prefix: $subject"
}

private const val REPLY_PREFIX = "Re"
