/*
 * Defines every event an email chat screen reports: loading, marking a message unseen, removing a
 * draft, general errors, and send results. Send results are split into success and error, each
 * with an Email, Draft or Forward case, so a `when` can match them all.
 */
package com.brarotro.conversations.sdk.ui.chat.email

sealed interface EmailChatEvent {

    data object ChatLoaded : EmailChatEvent

    data class MarkedAsUnseen(
        val messageId: String,
    ) : EmailChatEvent

    data class DraftRemoved(
        val draftId: String,
    ) : EmailChatEvent

    data class Error(
        val throwable: Throwable,
    ) : EmailChatEvent

    sealed interface SendSuccess : EmailChatEvent {
        data class Email(val email: com.brarotro.conversations.sdk.models.email.Email) : SendSuccess

        data class Draft(val draft: com.brarotro.conversations.sdk.models.email.Draft) : SendSuccess

        data class Forward(
            val conversationId: String,
            val email: com.brarotro.conversations.sdk.models.email.Email
        ) : SendSuccess
    }

    /**
     * Each subclass overrides throwable and passes it to the parent, so code that holds a plain
     * SendError can read throwable without matching the Email, Draft or Forward case.
     */
    sealed class SendError(open val throwable: Throwable) : EmailChatEvent {

        data class Email(override val throwable: Throwable) : SendError(throwable)
        data class Draft(override val throwable: Throwable) : SendError(throwable)
        data class Forward(override val throwable: Throwable) : SendError(throwable)
    }
}
