/*
 * Decides which one restriction, if any, blocks a conversation's chat or its message input. The
 * checks use status, channel, assignment and reply permission, which subclasses supply. forInput
 * runs every check against an input config. forChat runs them with no config, so only the status,
 * conversation-channel, assignment and permission checks can match, and any result that is not a
 * chat restriction becomes null.
 */
package com.brarotro.conversations.sdk.ui.utils

import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputConfig
import com.brarotro.conversations.sdk.utils.isNotSupported

internal abstract class AbsConversationRestrictionManager(
    val agent: Agent,
) : ConversationRestrictionManager {

    abstract val status: ConversationStatus?

    abstract val channel: ConversationChannel?

    abstract val canReply: Boolean

    abstract fun isUnassigned(): Boolean

    /**
     * Branches run top to bottom and the first match wins, so their order sets priority. For
     * example, a Normal config on the UNKNOWN channel with empty from and to, on a CLOSED
     * conversation, yields MissingDestination rather than ConversationClosed.
     */
    private fun checkRestriction(inputConfig: ChatInputConfig? = null): ConversationRestriction? {
        return when {
            inputConfig != null && isMissingDestination(inputConfig) -> {
                ConversationInputRestriction.MissingDestination
            }

            status == ConversationStatus.CLOSED -> {
                ConversationChatRestriction.ConversationClosed
            }

            status == ConversationStatus.SOLVED -> {
                ConversationChatRestriction.ConversationSolved
            }

            inputConfig != null && isMissingSenderForQueue(inputConfig) -> {
                ConversationInputRestriction.MissingSenderForQueue
            }

            inputConfig != null && inputConfig.channel?.isNotSupported == true -> {
                ConversationInputRestriction.ChannelNotSupported
            }

            inputConfig?.channel == MessageChannel.INTERNAL || channel == ConversationChannel.INTERNAL -> {
                ConversationInputRestriction.InternalChannel
            }

            isUnassigned() -> {
                ConversationChatRestriction.ConversationUnassigned
            }

            !canReply -> {
                ConversationChatRestriction.AgentCantReply
            }

            inputConfig?.channel == MessageChannel.CALLS -> {
                ConversationInputRestriction.CallsChannel
            }

            inputConfig?.channel == MessageChannel.EMAIL -> {
                ConversationInputRestriction.EmailChannel
            }

            else -> null
        }
    }

    /**
     * Only a Normal config on the UNKNOWN channel with both from and to empty counts; any other
     * config type returns false.
     */
    private fun isMissingDestination(inputConfig: ChatInputConfig): Boolean {
        if (inputConfig !is ChatInputConfig.Normal) return false

        return inputConfig.channel == MessageChannel.UNKNOWN &&
            inputConfig.from.isEmpty() &&
            inputConfig.to.isEmpty()
    }

    /**
     * True for a Normal config on the UNKNOWN channel whose from and to both equal the marker
     * string, or for any Social config on the UNKNOWN channel.
     */
    private fun isMissingSenderForQueue(inputConfig: ChatInputConfig): Boolean {
        return (
            inputConfig is ChatInputConfig.Normal &&
                inputConfig.channel == MessageChannel.UNKNOWN &&
                inputConfig.from == "MISSING_SENDER_FOR_QUEUE" &&
                inputConfig.to == "MISSING_SENDER_FOR_QUEUE"
            ) ||
            (
                inputConfig is ChatInputConfig.Social &&
                    inputConfig.channel == MessageChannel.UNKNOWN
                )
    }

    /**
     * With no config, an INTERNAL conversation channel matches InternalChannel, which the cast
     * turns into null, so the unassigned and permission checks are never reached.
     */
    override fun forChat(): ConversationChatRestriction? {
        return checkRestriction() as? ConversationChatRestriction
    }

    override fun forInput(config: ChatInputConfig): ConversationRestriction? {
        return checkRestriction(config)
    }
}
