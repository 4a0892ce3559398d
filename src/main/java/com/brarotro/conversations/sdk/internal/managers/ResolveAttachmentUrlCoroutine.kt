/*
 * Fills an email attachment's cfUrl from one of three sources, tried in order: the attachment's
 * own value, the first matching entry in the email's cfUrls, and a fresh lookup through the email
 * manager.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.common.utils.takeIfNotBlank
import com.brarotro.conversations.sdk.models.email.graphql.EmailAttachment
import com.brarotro.conversations.sdk.models.email.graphql.EmailGraphql
import kotlinx.coroutines.CoroutineScope

internal suspend inline fun CoroutineScope.resolveAttachmentUrl(
    attachment: EmailAttachment,
    email: EmailGraphql,
    emailManager: EmailManagerImpl
): EmailAttachment {
    // A later source is tried only when takeIfNotBlank gives null for the earlier ones.
    // runCatching turns a failed lookup into null, so cfUrl can end up null.
    val cfUrl = attachment.cfUrl.takeIfNotBlank()
        ?: email.cfUrls?.find { it.fileId == attachment.fileId }?.publicUrl.takeIfNotBlank()
        ?: attachment.fileId.takeIfNotBlank()
            ?.let { fileId -> runCatching { emailManager.getAttachmentUrl(fileId).publicUrl }.getOrNull() }
            .takeIfNotBlank()

    // The copy changes only cfUrl and keeps fileId and every other field.
    return attachment.copy(cfUrl = cfUrl)
}
