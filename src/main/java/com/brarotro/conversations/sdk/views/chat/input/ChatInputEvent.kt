package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.models.messages.Message

/**
 * Sealed, so a when over events can be exhaustive.
 */
public sealed class ChatInputEvent {

    /**
     * Sending a message was successful.
     */
    public sealed class SendSuccess : ChatInputEvent() {
        public data class Text(val message: Message) : SendSuccess()
        /**
         * Fully qualified because this nested Note class shadows the model type's name.
         */
        public data class Note(val note: com.brarotro.conversations.sdk.models.messages.Note) : SendSuccess()
        /**
         * isRecording defaults to false unless the sender sets it.
         */
        public data class Attachment(val message: Message, val isRecording: Boolean = false) : SendSuccess()
        public data class Location(val message: Message) : SendSuccess()
        public data class Template(val message: Message) : SendSuccess()
    }

    /**
     * An error occurred during message sending.
     * @property throwable The exception that caused the error.
     */
    public sealed class SendError(public open val throwable: Throwable): ChatInputEvent() {
        /**
         * Overriding throwable as a constructor property makes it part of the data class equals,
         * hashCode and toString.
         */
        public data class Text(override val throwable: Throwable) : SendError(throwable)
        public data class Note(override val throwable: Throwable) : SendError(throwable)
        public data class Attachment(override val throwable: Throwable): SendError(throwable)
        public data class Location(override val throwable: Throwable): SendError(throwable)
        public data class Template(override val throwable: Throwable): SendError(throwable)
    }

    /** An error occurred within the view. */
    public data class ViewError(val throwable: Throwable) : ChatInputEvent()

    /** Permission to access the device's location was not granted. */
    public object LocationNotGranted: ChatInputEvent()

}
