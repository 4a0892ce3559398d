/*
 * Inflates its own binding and offers two calls: showAlert fills the name and description and
 * reveals the view, and clearAndHide empties and hides it. Both buttons end in clearAndHide, so an
 * alert the user has handled never lingers.
 */
package com.brarotro.conversations.app.ui.call

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.brarotro.conversations.app.databinding.WidgetIncomingCallAlertBinding
import com.brarotro.conversations.app.receivers.CallActionsReceiver

/**
 * Banner shown over the main screen while a call rings: the caller's name and a description, with
 * a button that opens the call screen and accepts the call, and one that declines it through
 * CallActionsReceiver. It stays hidden until showAlert is called.
 */
class IncomingCallAlertView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument inflate attaches the layout straight to this FrameLayout.
     */
    private val binding = WidgetIncomingCallAlertBinding.inflate(LayoutInflater.from(context), this)

    init {
        isVisible = false
        binding.accept.setOnClickListener {
            // The peer name is read back from the label, so the intent must be built before
            // clearAndHide empties it.
            context.startActivity(
                ActiveCallActivity.showCallIntent(
                    context = context,
                    peer = binding.callerName.text.toString(),
                    acceptCall = true,
                )
            )
            clearAndHide()
        }
        binding.decline.setOnClickListener {
            // Declining is a broadcast rather than an activity start, so no call screen opens.
            context.sendBroadcast(CallActionsReceiver.declineIntent(context))
            clearAndHide()
        }
    }

    fun showAlert(name: String, description: String) {
        binding.callerName.text = name
        binding.callDescription.text = description
        isVisible = true
    }

    fun clearAndHide() {
        // Texts are emptied as well as hidden, so no earlier caller's details stay in the view.
        binding.callerName.text = ""
        binding.callDescription.text = ""
        isVisible = false
    }
}
