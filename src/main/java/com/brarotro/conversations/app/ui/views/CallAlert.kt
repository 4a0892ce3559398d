/*
 * Renders a call warning bar. It inflates its own layout, paints a dark blue background, and
 * applies text, text colour, icon and icon tint from XML attributes during construction.
 * Afterwards, setMode can swap in the message and icon of a predefined Mode, while the text colour
 * and tint set from XML stay in place.
 */
package com.brarotro.conversations.app.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.WidgetCallAlertBinding
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.obtainStyledAttributes
import com.brarotro.conversations.sdk.ui.utils.toColorStateList

class CallAlert @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent puts the inflated views under this layout.
     */
    private val binding = WidgetCallAlertBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.root.setBackgroundColor(context.getColorCompat(CommonR.color.cm_color_dark_blue_60))

        attrs.obtainStyledAttributes(context, R.styleable.CallAlert) { typedArray ->
            binding.alertText.text = typedArray.getText(R.styleable.CallAlert_alertText)
            binding.alertText.setTextColor(
                    typedArray.getColor(
                            R.styleable.CallAlert_alertTextColor,
                            context.getColorCompat(CommonR.color.cm_color_white)
                    )
            )
            // 0 means the attribute was not set
            val iconRes = typedArray.getResourceId(R.styleable.CallAlert_alertIcon, 0)
            if (iconRes != 0) {
                binding.alertIcon.setImageResource(iconRes)
            }
            // A colour of 0 (fully transparent) cannot be told apart from a missing attribute, so
            // it leaves the layout's own tint untouched.
            val iconTint = typedArray.getColor(R.styleable.CallAlert_alertIconTint, 0)
            if (iconTint != 0) {
                binding.alertIcon.imageTintList = iconTint.toColorStateList()
            }
        }
    }

    fun setMode(mode: Mode?) {
        // A null mode is ignored, so the current text and icon stay as they are.
        mode ?: return

        binding.alertText.text = context.getString(mode.message)
        binding.alertIcon.setImageResource(mode.icon)
    }

    /**
     * Each mode pairs a string resource with a drawable. Both current modes use the same triangle
     * icon and differ only in their message.
     */
    sealed class Mode(
            @StringRes val message: Int,
            @DrawableRes val icon: Int
    ) {
        object WeakConnection : Mode(CommonR.string.call_weak_internet_connection, R.drawable.ic_alert_triangle)
        object Reconnecting : Mode(CommonR.string.call_was_disconnected_trying_to_reconnect, R.drawable.ic_alert_triangle)
    }

}
