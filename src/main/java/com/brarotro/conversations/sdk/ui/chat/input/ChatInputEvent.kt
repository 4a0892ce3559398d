package com.brarotro.conversations.sdk.ui.chat.input

import com.brarotro.conversations.sdk.ConversationsMobile
import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.messages.Message
import com.brarotro.conversations.sdk.models.social.SocialCommentResult

/**
 * Every result of the chat input is one of these subtypes, and because the hierarchy is sealed, a
 * `when` over it can be exhaustive without an else branch.
 */
sealed class ChatInputEvent {
    /**
     * The message was successfully sent.
     *
     * Sending a plain text message was successful.
     *
     * Sending a template message was successful.
     *
     * Sending a location message was successful.
     *
     * Sending an attachment was successful.
     *
     * @property isRecording Was it a recording that was being sent and successfully sent?
     */
    sealed class SendSuccess : ChatInputEvent() {
        data class Text(val message: Message) : SendSuccess()
        data class Template(val message: Message) : SendSuccess()
        data class Location(val message: Message) : SendSuccess()
        /**
         * Note is written fully qualified here because it is not imported at the top of this file.
         */
        data class Note(val note: com.brarotro.conversations.sdk.models.messages.Note) : SendSuccess()
        data class SocialComment(val comment: SocialCommentResult) : SendSuccess()
        /**
         * isRecording defaults to false, so only callers that send a recording have to set it.
         */
        data class Attachment(val message: Message, val isRecording: Boolean = false) : SendSuccess()
    }

    /**
     * The message failed to send.
     *
     * Sending a plain text message failed.
     *
     * Sending a template message failed.
     *
     * Sending a location message failed.
     *
     * Sending an attachment has failed.
     */
    internal sealed class SendError(open val throwable: Throwable) : ChatInputEvent() {
        /**
         * Each variant overrides throwable and passes it to the parent, so a handler can read
         * throwable from any SendError without knowing which kind of send failed.
         */
        data class Text(override val throwable: Throwable) : SendError(throwable)
        data class Template(override val throwable: Throwable) : SendError(throwable)
        data class Location(override val throwable: Throwable) : SendError(throwable)
        data class Note(override val throwable: Throwable) : SendError(throwable)
        data class SocialComment(override val throwable: Throwable) : SendError(throwable)
        data class Attachment(override val throwable: Throwable) : SendError(throwable)
    }

    internal data class MacroApplied(val macro: Macro) : ChatInputEvent()

    internal data object TemplateUsed : ChatInputEvent()

    internal data object TemplateNotFound : ChatInputEvent()

    internal data object CallLinkUsed : ChatInputEvent()

    /**
     * This carries a failure from the input view itself, kept apart from SendError, which covers
     * failed sends.
     */
    internal data class ViewError(val throwable: Throwable) : ChatInputEvent()

    /**
     * First event every collector of chatInputEvents receives; it hands over the SDK instance the
     * input works with.
     */
    internal data class DirectMessageContinuation(val sdk: ConversationsMobile) : ChatInputEvent()
}
