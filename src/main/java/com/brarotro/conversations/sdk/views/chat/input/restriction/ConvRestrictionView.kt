/*
 * Shows a card that explains why message input is restricted and, for the Facebook tag and
 * WhatsApp template modes, offers an action button whose presses come out through `clicks`.
 * Callers choose the content with `setMode`, passing one of the sealed `Mode` cases. The fixed
 * modes carry string resources for the message and button, while `Custom` and `WrongConfig` carry
 * text built at runtime. The button listener is set only while the view is attached, and presses
 * are emitted into a shared flow.
 */
package com.brarotro.conversations.sdk.views.chat.input.restriction

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import com.brarotro.conversations.sdk.R
import com.brarotro.conversations.sdk.databinding.WidgetConvRestrictionBinding
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.utils.throttle
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.parcelize.Parcelize

class ConvRestrictionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : CardView(context, attrs) {

    private val binding = WidgetConvRestrictionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * With a one-slot buffer and DROP_OLDEST, `tryEmit` from the listener never fails or suspends,
     * and a lagging collector keeps only the newest pending click.
     */
    private val mutableClicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    /**
     * Clicks pass through `throttle` with a 1000 ms timeout before reaching collectors.
     */
    val clicks: Flow<Unit> = mutableClicks.asSharedFlow().throttle(timeoutMs = 1000)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is added on attach and removed on detach, so clicks are emitted only while
        // the view is in a window.
        binding.alertButton.setOnClickListener { mutableClicks.tryEmit(Unit) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.alertButton.setOnClickListener(null)
    }

    fun setMode(mode: Mode): Unit = with(binding) {
        // The button shows only for the two modes that define a button resource, so the other
        // modes hide it.
        alertButton.show(mode is Mode.FacebookTag || mode is Mode.WhatsAppTemplate)
        when (mode) {
            is Mode.Custom -> {
                alertMessage.text = mode.customMessage
            }

            Mode.FacebookTag,
            Mode.WhatsAppTemplate,
            -> {
                mode.message?.let { messageRes -> alertMessage.setText(context.getText(messageRes)) }
                mode.button?.let { buttonRes -> alertButton.setText(context.getText(buttonRes)) }
            }
            // Only the message is set here, because the button is already hidden for this mode.
            Mode.RestrictedWithoutReason -> mode.message?.let { messageRes ->
                alertMessage.setText(context.getText(messageRes))
            }

            is Mode.WrongConfig -> {
                // The format arguments are passed in the order from, to, channel.
                alertMessage.text =
                    context.getString(R.string.wrong_input_config, mode.from, mode.to, mode.channel)
            }
        }
    }

    /**
     * Implements Parcelable so a mode can be stored in a Bundle. `Custom` and `WrongConfig` keep
     * the null defaults, so they carry no resources.
     */
    sealed class Mode(
        @StringRes val message: Int? = null,
        @StringRes val button: Int? = null,
    ) : Parcelable {

        @Parcelize
        object FacebookTag : Mode(
            message = R.string.select_a_new_message_tag_since_tags_are_only_valid_for_7_days,
            button = R.string.select_tag,
        )

        @Parcelize
        object WhatsAppTemplate : Mode(
            message = R.string.use_a_whats_app_template_to_send_a_message_after_more_than_24_hours,
            button = R.string.select_template,
        )

        @Parcelize
        object RestrictedWithoutReason : Mode(message = R.string.something_went_wrong_please_contact_support)

        @Parcelize
        data class Custom(val customMessage: String) : Mode()

        @Parcelize
        data class WrongConfig(
            val from: String,
            val to: String,
            val channel: String,
        ) : Mode()
    }
}
