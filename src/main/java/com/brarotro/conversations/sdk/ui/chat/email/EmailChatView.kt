/*
 * A ConstraintLayout that inflates its binding layout into itself and hosts a Compose chat screen
 * in composeView. The screen is only set up when init is called, and it is drawn under BepoTheme.
 * Events go into _chatEvents, and callers read them from chatEvents. EmailChatContent is given
 * this view as a parameter.
 */
package com.brarotro.conversations.sdk.ui.chat.email

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import com.brarotro.conversations.sdk.ui.databinding.WidgetEmailChatViewBinding
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class EmailChatView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributes, defStyle, defStyleRes) {

    private val binding = WidgetEmailChatViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Replay is zero, so events sent while nobody collects are lost. The single extra slot with
     * DROP_OLDEST means a send never suspends, and a slow collector sees only the newest pending
     * event.
     */
    internal val _chatEvents = MutableSharedFlow<EmailChatEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val chatEvents: Flow<EmailChatEvent> = _chatEvents

    fun init(
        factory: EmailChatViewModelFactory,
        emailMessageData: EmailMessageData?,
    ) {
        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, not when
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                BepoTheme {
                    EmailChatContent(
                        factory = factory,
                        data = emailMessageData,
                        view = this@EmailChatView,
                    ).renderChat()
                }
            }
        }
    }
}
