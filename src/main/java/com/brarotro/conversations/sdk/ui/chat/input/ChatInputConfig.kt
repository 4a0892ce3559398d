/*
 * Describes the input setup for one conversation as a parcelable sealed type with two variants
 * split by channel kind. Social takes social channels, and Normal takes non-social ones plus from,
 * to and optional direct-message data. Each variant checks its channel when constructed.
 */
package com.brarotro.conversations.sdk.ui.chat.input

import android.os.Parcelable
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import kotlinx.parcelize.Parcelize

sealed class ChatInputConfig : Parcelable {
    abstract val conversationId: String
    abstract val channel: MessageChannel
    abstract val agent: Agent

    @Parcelize
    data class Social(
        override val channel: MessageChannel,
        override val conversationId: String,
        override val agent: Agent
    ) : ChatInputConfig() {
        init {
            // Any other channel makes construction throw IllegalArgumentException. UNKNOWN is
            // always accepted here.
            require(channel.isSocial || channel == MessageChannel.UNKNOWN) {
                "channel must be social"
            }
        }
    }

    @Parcelize
    data class Normal(
        override val channel: MessageChannel,
        override val conversationId: String,
        override val agent: Agent,
        val from: String,
        val to: String,
        val socialDirectMessageData: SocialDirectMessageData? = null
    ) : ChatInputConfig() {
        init {
            // A social channel makes construction throw IllegalArgumentException.
            require(!channel.isSocial) {
                "channel must be non social"
            }
        }
    }
}
