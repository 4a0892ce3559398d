/*
 * Shows a chat-input image button that switches between a send and a record icon and reports taps
 * as a flow. Setting mode swaps the drawable. Taps go from a click listener into a one-slot shared
 * flow, then through throttle, and are then tagged with the current mode. The listener exists only
 * while the view is attached.
 */
package com.brarotro.conversations.sdk.ui.chat.input.actionbutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageButton

import com.brarotro.conversations.common.utils.throttle
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.parcelize.Parcelize

@ExperimentalCoroutinesApi
internal class ActionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageButton(ContextThemeWrapper(context, R.style.CM_Sdk_Ui_Button_ChatInput), attrs, defStyleAttr) {

    @Parcelize
    enum class Mode : Parcelable {
        SEND,
        RECORD
    }

    /**
     * tryEmit never suspends. While one tap waits for a slow collector, later taps are dropped.
     * With no collector, taps are lost because nothing is replayed.
     */
    private val _clicks = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    // Each throttled tap is reported together with the mode active at that moment.
    val clicks: Flow<Mode> = _clicks.asSharedFlow().throttle(TapsThrottlePeriod).map { mode }

    /**
     * Drawables load on first use, when mode is first assigned.
     */
    private val recordIcon by lazy { context.getDrawableCompat(R.drawable.cm_sdk_ui_ic_recording_40) }

    private val sendIcon by lazy { context.getDrawableCompat(R.drawable.cm_sdk_ui_ic_send_40) }

    /**
     * The initializer skips the setter, so no icon is set until mode is assigned.
     */
    var mode: Mode = Mode.SEND
        set(value) {
            field = value
            setImageDrawable(value.toDrawable())
        }

    private fun Mode.toDrawable(): Drawable? {
        return when (this) {
            Mode.SEND -> sendIcon
            Mode.RECORD -> recordIcon
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so detached views emit nothing.
        setOnClickListener { _clicks.tryEmit(Unit) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setOnClickListener(null)
    }

    companion object {

        /**
         * The window passed to throttle between reported taps.
         */
        private const val TapsThrottlePeriod = 1000
    }
}
