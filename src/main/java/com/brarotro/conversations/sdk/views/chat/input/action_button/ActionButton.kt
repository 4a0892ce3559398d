package com.brarotro.conversations.sdk.views.chat.input.action_button

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import com.brarotro.conversations.sdk.R
import com.brarotro.conversations.sdk.utils.throttle
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map

/**
 * A custom button view used for the message input. Its purpose is to change its image based on its mode:
 * * [Mode.SEND] - when there's some text or attachment and user can send the message.
 * * [Mode.RECORD] - when there is no text or attachment and user can record voice message.
 *
 * @property mode the current mode of the button.
 * @property clicks flow of [mode] values that are emitted when button is clicked. The flow will be throttled in
 * reference to [throttle] with [DEFAULT_INDEX] interval to prevent multiple button clicks in short interval.
 */
class ActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(
    ContextThemeWrapper(context, com.brarotro.conversations.sdk.ui.R.style.CM_Sdk_Ui_Button_ChatInput),
    attrs,
    defStyleAttr
) {

    companion object {
        private const val DEFAULT_INDEX = 1000L
    }

    /**
     * One slot of extra buffer lets tryEmit succeed from the click listener without suspending; a
     * click arriving while that slot is full is dropped rather than queued.
     */
    private val clickEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST,
    )

    /**
     * The mode is read when the throttled event is mapped, so collectors get the mode current at
     * emission time, not the mode at the moment of the click.
     */
    val clicks: Flow<Mode> = clickEvents
        .asSharedFlow()
        .throttle(DEFAULT_INDEX)
        .map { mode }

    /**
     * Loaded lazily so each drawable is fetched once, on the first switch to that mode.
     */
    private val recordIcon by lazy {
        ContextCompat.getDrawable(context, com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_recording_40)
    }

    private val sendIcon by lazy {
        ContextCompat.getDrawable(context, com.brarotro.conversations.sdk.ui.R.drawable.cm_sdk_ui_ic_send_40)
    }

    /**
     * Starts as SEND without setting an image; the icon only changes once this setter runs.
     */
    var mode: Mode = Mode.SEND
        set(value) {
            field = value

            val drawable = when (value) {
                Mode.SEND -> sendIcon
                Mode.RECORD -> recordIcon
            }

            setImageDrawable(drawable)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clicks are forwarded only while attached, so a detached button emits nothing.
        setOnClickListener { clickEvents.tryEmit(Unit) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setOnClickListener(null)
    }

    /**
     * An enum class which describes different modes that the action button can be in.
     */
    enum class Mode : Parcelable {
        SEND,
        RECORD;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Written by name, so reading back depends on the enum constant names staying the
            // same.
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Mode> = object : Parcelable.Creator<Mode> {
                override fun createFromParcel(parcel: Parcel): Mode {
                    // Throws if the string is missing or names no constant.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Mode?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
