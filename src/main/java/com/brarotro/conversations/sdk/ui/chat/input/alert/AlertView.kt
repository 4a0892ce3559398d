/*
 * Shows a conversation restriction alert in a card: a message, plus either an optional action
 * button or a progress bar in the button's place. Callers pass a Mode to setMode, which takes the
 * text from string resources or from the mode's own fields. Whether a button can appear depends
 * only on whether the mode carries a button string. Taps go into a one-slot shared flow only while
 * the view is attached to a window, and callers collect them through the throttled clicks flow.
 * Mode is a Parcelable sealed hierarchy, so a chosen mode can be stored in a Bundle.
 */
package com.brarotro.conversations.sdk.ui.chat.input.alert

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.compose.runtime.internal.StabilityInferred
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.throttle
import com.brarotro.conversations.sdk.ui.databinding.WidgetConvRestrictionBinding
import com.brarotro.conversations.sdk.ui.utils.show
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
class AlertView(
    context: Context,
    attrs: AttributeSet? = null
) : CardView(context, attrs) {
    /**
     * The layout is inflated straight into this card, so the binding's views become the card's
     * children.
     */
    private val binding = WidgetConvRestrictionBinding.inflate(LayoutInflater.from(context), this)

    // Alert button clicks, keeping only the latest one and throttled to one per second
    private val _clicks = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * With no replay, a collector that subscribes after a tap never sees it. tryEmit cannot fail
     * here, because the extra slot plus DROP_OLDEST always leaves room for the newest value.
     */
    val clicks: Flow<Unit> = _clicks
        .asSharedFlow()
        .throttle(1000)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The listener is registered on attach and removed on detach, so taps reach the flow only
        // while the view is in a window, and each re-attach registers it again.
        binding.alertButton.setOnClickListener { _clicks.tryEmit(Unit) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        binding.alertButton.setOnClickListener(null)
    }

    /**
     * Can be called again at any time to switch modes or toggle loading. For example,
     * UnassignedConversation with isButtonLoading true hides the button and shows the progress
     * bar, while RestrictedWithoutReason hides both whatever the loading flag is.
     */
    fun setMode(mode: Mode, isButtonLoading: Boolean = false) {
        val isButtonAvailable: Boolean
        with(binding) {
            when (mode) {
                // These objects take their text only from resource ids. orEmpty turns a missing id
                // into empty text, so RestrictedWithoutReason's button text becomes an empty
                // string.
                Mode.FacebookSessionExpired,
                Mode.WhatsAppSessionExpired,
                Mode.InstagramSessionExpired,
                Mode.ViberBotClientNotSubscribed,
                Mode.KakaoSangdamSessionExpired,
                Mode.AppleBusinessChatClosedConversation,
                Mode.CannotReply,
                Mode.ClosedConversation,
                Mode.NotSupportedChannel,
                Mode.RestrictedWithoutReason,
                Mode.SolvedConversation,
                Mode.UnassignedConversation,
                Mode.SenderForQueueNotFound,
                Mode.DestinationNotFound,
                Mode.SenderDestinationCombinationBlocked,
                -> {
                    alertMessage.text = mode.message?.let(context::getString).orEmpty()
                    alertButton.text = mode.button?.let(context::getString).orEmpty()
                }

                is Mode.WrongConfig -> {
                    // The format string gets three arguments, in the order from, to, channel.
                    alertMessage.text = context.getString(
                        R.string.wrong_input_config,
                        mode.from,
                        mode.to,
                        mode.channel
                    )
                }

                is Mode.Custom -> {
                    // Neither this branch nor the WrongConfig one touches the button text, because
                    // both modes have no button and it is hidden below.
                    alertMessage.text = mode.customMessage
                }
            }

            // Among the shown modes, only FacebookSessionExpired, WhatsAppSessionExpired and
            // UnassignedConversation carry a button id, so only they can show the button or its
            // spinner.
            isButtonAvailable = mode.button != null
            alertButton.show(isButtonAvailable && !isButtonLoading)
            alertButtonProgressBar.show(isButtonAvailable && isButtonLoading)
        }
    }

    /**
     * message and button are string resource ids, and null means there is none. A single
     * positional argument sets only message.
     */
    @StabilityInferred(parameters = 1)
    sealed class Mode(
        @StringRes val message: Int? = null,
        @StringRes val button: Int? = null
    ) : Parcelable {
        @Parcelize
        data object RestrictedWithoutReason : Mode(R.string.something_went_wrong_please_contact_support)

        @Parcelize
        data object FacebookSessionExpired : Mode(
            message = R.string.select_a_new_message_tag_since_tags_are_only_valid_for_7_days,
            button = R.string.select_tag
        )

        @Parcelize
        data object WhatsAppSessionExpired : Mode(
            message = R.string.use_a_whats_app_template_to_send_a_message_after_more_than_24_hours,
            button = R.string.select_template
        )

        @Parcelize
        data object KakaoSangdamSessionExpired : Mode(R.string.kakao_sangdam_session_expired_warning)

        @Parcelize
        data object InstagramSessionExpired : Mode(R.string.instagram_session_expired_warning)

        @Parcelize
        data object ViberBotClientNotSubscribed : Mode(R.string.viberbot_client_not_subscribed_warning)

        @Parcelize
        data object SolvedConversation : Mode(R.string.conversation_solved_message)

        @Parcelize
        data object UnassignedConversation : Mode(
            message = R.string.unassigned_conversation_message,
            button = R.string.assign_to_me
        )

        @Parcelize
        data object CannotReply : Mode(R.string.this_conversation_is_assigned_to_other_agent_and_is_read_only)

        @Parcelize
        data object AppleBusinessChatClosedConversation : Mode(R.string.abc_close_conversation_warning)

        @Parcelize
        data object ClosedConversation : Mode(R.string.messages_can_no_longer_be_sent_because_this_conversation_is_closed)

        @Parcelize
        data class WrongConfig(
            val from: String,
            val to: String,
            val channel: String
        ) : Mode()

        @Parcelize
        data class Custom(val customMessage: String) : Mode()

        @Parcelize
        data object NotSupportedChannel :
            Mode(R.string.the_channel_for_this_conversation_is_unsupported_in_the_current_version_of_the_app_for_sending_messages_to_it_please_use_the_web_portal)

        @Parcelize
        data object SenderForQueueNotFound : Mode(R.string.missing_sender_restriction)

        @Parcelize
        data object DestinationNotFound : Mode(R.string.no_destination_restriction)

        @Parcelize
        data object SenderDestinationCombinationBlocked : Mode(R.string.cannot_reply_blocklisted)
    }
}
