/*
 * Models a parcelable update to the chat input's channel. Non-social channels carry from and to
 * strings, while social ones carry only the channel. Each constructor checks that the channel is
 * of the right kind.
 */
package com.brarotro.conversations.sdk.ui.chat.input

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import kotlinx.parcelize.Parcelize

sealed class ChatInputConfigUpdate : Parcelable {
    abstract val channel: MessageChannel

    @Parcelize
    data class Normal(
        override val channel: MessageChannel,
        val from: String,
        val to: String,
    ) : ChatInputConfigUpdate() {
        init {
            // Passing a social channel throws IllegalArgumentException as soon as the object is
            // built.
            require(!channel.isSocial) { "channel must be non social" }
        }
    }

    @Parcelize
    data class Social(override val channel: MessageChannel) : ChatInputConfigUpdate() {
        init {
            // UNKNOWN is also accepted, so an unresolved channel is treated as Social rather than
            // failing.
            require(channel.isSocial || channel == MessageChannel.UNKNOWN) { "channel must be social" }
        }
    }
}
