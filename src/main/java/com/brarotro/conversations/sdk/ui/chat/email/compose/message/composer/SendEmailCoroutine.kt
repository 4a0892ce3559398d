/*
 * Sends one composed email through the view model and reports the outcome as a contract event. If
 * any destination is blocked, send emits a blocked error and stops; otherwise it picks the
 * conversation, creates the email, removes the draft, runs onComplete and emits a success event.
 * Any error thrown along the way becomes a forward or send error event.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer

import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import kotlinx.coroutines.CoroutineScope

class SendEmailCoroutine(
    private val viewModel: EmailComposerViewModel,
    private val initialData: EmailMessageData,
    private val onComplete: suspend () -> Unit,
) {
    suspend fun send(scope: CoroutineScope) {
        try {
            val blockedDestinations = viewModel.getBlockedDestinations(initialData)
            if (blockedDestinations.isNotEmpty()) {
                viewModel.sendEvent {
                    EmailComposerContract.Event.DestinationBlockedError(blockedDestinations)
                }
                return
            }
            // A forward opens a new conversation with the customer and the first to address, which
            // is null when to is null or empty.
            val conversationId = when (initialData.isForward) {
                true -> viewModel.createEmailConversation(
                    initialData.customer,
                    initialData.to?.firstOrNull()
                )

                false -> viewModel.conversationId
            }
            val emailData = viewModel.toEmailData(
                initialData,
                conversationId
            )
            val email = viewModel.emailManager.createEmail(emailData)
            viewModel.removeDraft(
                conversationId,
                initialData.draftId,
            )
            // If onComplete throws, the catch emits an error event although the email was already
            // created.
            onComplete()
            val successEvent = when (initialData.isForward) {
                true -> EmailComposerContract.Event.SendForwardSuccess(
                    conversationId,
                    email,
                )

                false -> EmailComposerContract.Event.SendEmailSuccess(email)
            }
            viewModel.sendEvent { successEvent }
        } catch (error: Throwable) {
            val errorEvent = when (initialData.isForward) {
                true -> EmailComposerContract.Event.SendForwardError(error)
                false -> EmailComposerContract.Event.SendEmailError(error)
            }
            viewModel.sendEvent { errorEvent }
        }
    }
}
