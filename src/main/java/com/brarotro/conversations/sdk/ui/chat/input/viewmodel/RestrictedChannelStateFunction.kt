/*
 * Maps a restricted-channel report to the chat input's view state. invoke reads the reason type
 * and channel and wraps one check per known restriction in a lazy value. It then hands these, with
 * the current state, to resolveChatInputState inside viewModel.updateState. resolveChatInputState
 * tests the checks in a fixed priority and switches the input to the matching alert mode.
 * Otherwise it shows a generic restriction alert for an unknown reason or keeps a visible input.
 * Each check compares channel and reason, except the Facebook one, which also reads the view
 * model's selected tag.
 */
package com.brarotro.conversations.sdk.ui.chat.input.viewmodel

import com.brarotro.conversations.sdk.models.contacts.ReasonType
import com.brarotro.conversations.sdk.models.contacts.RestrictedChannel
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputMode
import com.brarotro.conversations.sdk.ui.chat.input.ChatInputViewState
import com.brarotro.conversations.sdk.ui.chat.input.alert.AlertView

internal class RestrictedChannelStateFunction(
    private val viewModel: ChatInputViewModel,
    private val mode: ChatInputMode
) {

    suspend operator fun invoke(restrictedChannel: RestrictedChannel) {
        // A missing restriction reason gives a null reason type, which no check matches. That null
        // is also what later lets an Alert mode fall back to Reply.
        val reasonType = restrictedChannel.restrictionReason?.reasonType
        val channel = restrictedChannel.channel

        // Only checks up to the first true one are computed, since resolveChatInputState reads
        // them in its when order. For example, a WhatsApp expiry never evaluates the Facebook,
        // Instagram, Viber, Kakao or Apple checks.
        val senderDestinationBlocked = lazy { isSenderDestinationCombinationBlocklisted(reasonType) }
        val whatsAppExpired = lazy { isWhatsAppSessionExpired(channel, reasonType) }
        val facebookExpired = lazy { isFacebookSessionExpired(channel, reasonType, viewModel) }
        val instagramExpired = lazy { isInstagramSessionExpired(channel, reasonType) }
        val viberNotSubscribed = lazy { isViberBotNotSubscribed(channel, reasonType) }
        val kakaoNotFound = lazy { isKakaoSangdamSessionNotFound(channel, reasonType) }
        val appleClosed = lazy { isAppleBusinessChatConversationClosed(channel, reasonType) }

        // The new state is derived from the current one passed as this, so fields not named by the
        // chosen branch keep their values.
        viewModel.updateState {
            resolveChatInputState(
                model = viewModel,
                channel = restrictedChannel,
                type = reasonType,
                mode = mode,
                senderBlocked = senderDestinationBlocked,
                whatsAppSessionExpired = whatsAppExpired,
                facebookSessionExpired = facebookExpired,
                instagramSessionExpired = instagramExpired,
                viberBotNotSubscribed = viberNotSubscribed,
                kakaoSessionNotFound = kakaoNotFound,
                appleClosed = appleClosed,
                state = this
            )
        }
    }

    companion object {

        /**
         * Branch order is the priority: a sender/destination block beats any session expiry, and
         * the first true check picks the alert. With none true, an UNKNOWN reason on a restricted
         * channel shows RestrictedWithoutReason. Any other case, including a known but unmatched
         * reason, keeps the given mode, visible.
         */
        @Suppress("LongParameterList")
        fun resolveChatInputState(
            model: ChatInputViewModel,
            channel: RestrictedChannel,
            type: ReasonType?,
            mode: ChatInputMode,
            senderBlocked: Lazy<Boolean>,
            whatsAppSessionExpired: Lazy<Boolean>,
            facebookSessionExpired: Lazy<Boolean>,
            instagramSessionExpired: Lazy<Boolean>,
            viberBotNotSubscribed: Lazy<Boolean>,
            kakaoSessionNotFound: Lazy<Boolean>,
            appleClosed: Lazy<Boolean>,
            state: ChatInputViewState
        ): ChatInputViewState = when {
            senderBlocked.value -> model.toChatInputState(AlertView.Mode.SenderDestinationCombinationBlocked, state)
            whatsAppSessionExpired.value -> model.toChatInputState(AlertView.Mode.WhatsAppSessionExpired, state)
            facebookSessionExpired.value -> model.toChatInputState(AlertView.Mode.FacebookSessionExpired, state)
            instagramSessionExpired.value -> model.toChatInputState(AlertView.Mode.InstagramSessionExpired, state)
            viberBotNotSubscribed.value -> model.toChatInputState(AlertView.Mode.ViberBotClientNotSubscribed, state)
            kakaoSessionNotFound.value -> model.toChatInputState(AlertView.Mode.KakaoSangdamSessionExpired, state)
            appleClosed.value -> model.toChatInputState(AlertView.Mode.AppleBusinessChatClosedConversation, state)
            channel.isRestricted && type == ReasonType.UNKNOWN ->
                model.toChatInputState(AlertView.Mode.RestrictedWithoutReason, state)

            // A channel that is no longer restricted, with no reason, while the given mode is an
            // alert, returns to a new Reply mode. The first property is passed through unchanged
            // and the next three are set positionally.
            !channel.isRestricted && type == null && mode is ChatInputMode.Alert ->
                state.copy(state.component1(), ChatInputMode.Reply(), true, false)

            else -> state.copy(state.component1(), mode, true)
        }

        /**
         * Unlike the other checks this ignores the channel, so the block alert shows for any
         * channel reporting this reason.
         */
        fun isSenderDestinationCombinationBlocklisted(type: ReasonType?) =
            type == ReasonType.SENDER_DESTINATION_COMBINATION_BLOCKLISTED

        /**
         * This check also requires that no tag is selected. For example, a Messenger channel with
         * FACEBOOK_SESSION_EXPIRED and a selected tag is false here and falls through to the else
         * branch, keeping the given mode.
         */
        fun isFacebookSessionExpired(
            channel: MessageChannel?,
            type: ReasonType?,
            model: ChatInputViewModel
        ) = channel == MessageChannel.FACEBOOK_MESSENGER &&
                type == ReasonType.FACEBOOK_SESSION_EXPIRED &&
                model.selectedTag == null

        /**
         * Both channel and reason must match, so a WhatsApp expiry reason reported on another
         * channel triggers none of these checks.
         */
        fun isWhatsAppSessionExpired(
            channel: MessageChannel?,
            type: ReasonType?
        ) = channel == MessageChannel.WHATSAPP &&
                type == ReasonType.WHATSAPP_SESSION_EXPIRED

        fun isInstagramSessionExpired(
            channel: MessageChannel?,
            type: ReasonType?
        ) = channel == MessageChannel.INSTAGRAM_MESSAGING &&
                type == ReasonType.INSTAGRAM_SESSION_EXPIRED

        fun isViberBotNotSubscribed(
            channel: MessageChannel?,
            type: ReasonType?
        ) = channel == MessageChannel.VIBER_BOT &&
                type == ReasonType.VIBERBOT_CLIENT_NOT_SUBSCRIBED

        fun isKakaoSangdamSessionNotFound(
            channel: MessageChannel?,
            type: ReasonType?
        ) = channel == MessageChannel.KAKAO_SANGDAM &&
                type == ReasonType.KAKAO_SANGDAM_SESSION_NOT_FOUND

        fun isAppleBusinessChatConversationClosed(
            channel: MessageChannel?,
            type: ReasonType?
        ) = channel == MessageChannel.APPLE_BUSINESS_CHAT &&
                type == ReasonType.ABC_CLOSE_CONVERSATION
    }
}

/**
 * The state showing the alert for [alertMode]; like BaseChatInputViewModel.setMode, the input is
 * made visible and loading ends.
 */
private fun ChatInputViewModel.toChatInputState(alertMode: AlertView.Mode, state: ChatInputViewState): ChatInputViewState =
    state.copy(
        mode = ChatInputMode.Alert(alertMode),
        isVisible = true,
        isLoading = false
    )
