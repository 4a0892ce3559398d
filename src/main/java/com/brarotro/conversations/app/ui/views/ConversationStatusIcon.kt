/*
 * Shows a conversation status as a tinted dot over a tinted background image, with the drawable
 * and colours chosen from the status through mapping helpers. The background image is the
 * interactive part: click listeners and enabled state set on this view are forwarded to it, and a
 * CLOSED status disables it.
 */
package com.brarotro.conversations.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarotro.conversations.app.databinding.WidgetConversationStatusIconBinding
import com.brarotro.conversations.app.utils.toBackgroundColor
import com.brarotro.conversations.app.utils.toColor
import com.brarotro.conversations.app.utils.toDrawable
import com.brarotro.conversations.app.utils.enableRippleImageView
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.getColorStateListCompat

class ConversationStatusIcon @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributes, defStyle, defStyleRes) {

    private val binding = WidgetConversationStatusIconBinding.inflate(LayoutInflater.from(context), this)

    fun setConversationStatus(status: ConversationStatus) {
        with(binding.conversationStatusDot) {
            setImageResource(status.toDrawable())
            // The tint goes onto the drawable set just above, so this step must follow
            // setImageResource.
            drawable.setTint(
                context.getColorCompat(
                    status.toColor()
                )
            )
        }

        with(binding.conversationStatusBackground) {
            setImageTintList(this@ConversationStatusIcon.context.getColorStateListCompat(status.toBackgroundColor()))
        }

        // Only CLOSED changes the enabled flag, and other statuses leave the background's earlier
        // state. Setting isEnabled here goes straight to the image view and skips the setEnabled
        // override below.
        if (status == ConversationStatus.CLOSED) {
            binding.conversationStatusBackground.isEnabled = false
        }
    }


    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.conversationStatusBackground.enableRippleImageView(enabled)
    }

    /**
     * The listener goes on the background image rather than on this layout, so that image handles
     * the clicks.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.conversationStatusBackground.setOnClickListener(listener)
    }
}
