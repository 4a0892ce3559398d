/*
 * Turns each available channel into an input view state and forwards it downstream. The channel's
 * restriction reason picks an alert mode. WhatsApp session expiry is checked first, then the
 * Facebook tag case, then restriction without a reason, then the return from an alert to reply
 * mode.
 */
package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.models.contacts.AvailableChannel
import com.brarotro.conversations.sdk.models.contacts.ReasonType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.views.chat.input.restriction.ConvRestrictionView
import kotlinx.coroutines.flow.FlowCollector

/**
 * Given an available channel, emits an input view state for the view.
 */
internal class RestrictionMapCollector(
    private val collector: FlowCollector<ChatInputViewState>,
    private val viewModel: ChatInputViewModel,
    private val mode: ChatInputMode
) : FlowCollector<AvailableChannel> {
    override suspend fun emit(value: AvailableChannel) {
        val reasonType = value.restrictionReason?.reasonType
        val channel = value.channel
        // An expired Facebook session needs the tag alert only when getSelectedTag2 returns null;
        // otherwise the else branch applies.
        val facebookTagRestriction = channel ===
                MessageChannel.FACEBOOK_MESSENGER &&
                reasonType === ReasonType.FACEBOOK_SESSION_EXPIRED &&
                viewModel.getSelectedTag2() == null

        // The first matching branch wins: for example, WHATSAPP with WHATSAPP_SESSION_EXPIRED
        // gives the WhatsAppTemplate alert whatever isRestricted holds.
        val newState = when {
            channel === MessageChannel.WHATSAPP &&
                    reasonType === ReasonType.WHATSAPP_SESSION_EXPIRED -> {
                ChatInputViewState(
                    mode = ChatInputMode.Alert(ConvRestrictionView.Mode.WhatsAppTemplate),
                    enabled = true,
                    loading = false
                )
            }
            facebookTagRestriction -> {
                ChatInputViewState(
                    mode = ChatInputMode.Alert(ConvRestrictionView.Mode.FacebookTag),
                    enabled = true,
                    loading = false
                )
            }
            // isRestricted is nullable, and null matches neither this branch nor the next.
            value.isRestricted == true && reasonType == null -> {
                ChatInputViewState(
                    mode = ChatInputMode.Alert(
                        ConvRestrictionView.Mode.RestrictedWithoutReason
                    ),
                    enabled = true,
                    loading = false
                )
            }
            // Only a current alert mode is reset; a non-alert mode falls to else, which copies the
            // current state with the given mode and enabled set.
            value.isRestricted == false && reasonType == null && mode is ChatInputMode.Alert -> {
                // Switching back from restricted to allowed, reinstantiate default mode
                ChatInputViewState(mode = ChatInputMode.Reply(), enabled = true, loading = false)
            }
            else -> viewModel.mutableState.value.copy(mode = mode, enabled = true)
        }

        // Exactly one state is emitted per channel, even if it equals the current one.
        collector.emit(newState)
    }
}
