/*
 * Creates an email from EmailData. It first folds the reply target into the references, checks
 * that both reply fields agree, sanitizes the HTML, and then sends the data through the email
 * service.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.email.Email
import com.brarotro.conversations.sdk.models.email.EmailData

internal class CreateEmailAction(
    private val emailData: EmailData,
    private val emailHost: EmailManagerImpl
) : suspend () -> Email {

    override suspend fun invoke(): Email {
        // A non-blank inReplyTo missing from references is appended. For example, null references
        // with inReplyTo "a" gives ["a"]. In every other case the data is left unchanged.
        val emailDataStep1 = emailData.inReplyTo
            ?.takeIf { it.isNotBlank() }
            ?.takeIf { emailData.references?.contains(it) != true }
            ?.let { inReplyTo -> emailData.copy(references = emailData.references.orEmpty() + inReplyTo) }
            ?: emailData

        // A blank inReplyTo with null references passes through step one unchanged, so it fails
        // this check with IllegalArgumentException.
        require(
            (emailDataStep1.references == null && emailDataStep1.inReplyTo == null) ||
                    (emailDataStep1.references != null && emailDataStep1.inReplyTo != null)
        ) {
            "EmailData.references and EmailData.inReplyTo must be null when creating email in empty conversation or not null when creating email reply"
        }

        val emailDataStep2 = emailDataStep1.sanitize(emailHost.htmlSanitizer)

        // The host's communicator must be an ApiCommunicator, or the cast throws.
        return emailHost.emailConverter.toEmail(
            (emailHost.communicator as ApiCommunicator).emailService.createEmail(emailDataStep2)
        )
    }
}
