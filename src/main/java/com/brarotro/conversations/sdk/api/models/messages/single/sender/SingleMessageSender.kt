/*
 * Sealed base of the sender classes, each of which reports its kind through type.
 */
package com.brarotro.conversations.sdk.api.models.messages.single.sender

sealed class SingleMessageSender {
    abstract val type: SingleMessageSenderType
}
