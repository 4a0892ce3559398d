/*
 * A ConstraintLayout wrapping an inflated inner button and progress bar. The public state setters
 * route through setState, which applies one ButtonState's background, label visibility, enabled
 * flag and progress visibility. Initial text and enabled flag come from android:text and
 * android:enabled in XML. Click listeners, throttled clicks and isEnabled all go to the inner
 * button rather than this layout.
 */
package com.brarotro.conversations.sdk.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.databinding.WidgetProgressButtonBinding
import com.brarotro.conversations.sdk.ui.utils.clicksThrottled
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.obtainStyledAttributes
import com.brarotro.conversations.sdk.ui.utils.show
import kotlinx.coroutines.flow.Flow

class ProgressButton @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attributes, defStyle, defStyleRes) {
    /**
     * Attached to this layout at construction, so the binding's views exist before init runs.
     */
    private val binding = WidgetProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Label kept so a state that hides text can later restore it; empty when android:text is
     * absent.
     */
    private var buttonText: CharSequence = ""

    init {
        attributes.obtainStyledAttributes(
            context,
            R.styleable.ProgressButton,
        ) {
            initView(it)
        }
    }

    private fun initView(attrs: TypedArray) {
        val button = binding.button

        buttonText = attrs.getText(R.styleable.ProgressButton_android_text)?.toString() ?: ""
        button.text = buttonText

        // The first matching state set wins. A disabled button gets dark gray text, and the empty
        // set matches everything else, giving white.
        button.setTextColor(
            ColorStateList(
                arrayOf(
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(),
                ),
                intArrayOf(
                    button.context.getColorCompat(com.brarotro.conversations.common.R.color.cm_color_dark_gray),
                    button.context.getColorCompat(com.brarotro.conversations.common.R.color.cm_color_white),
                ),
            ),
        )

        // With no android:enabled attribute the inner button starts disabled.
        button.isEnabled = attrs.getBoolean(R.styleable.ProgressButton_android_enabled, false)
    }

    private fun setState(state: ButtonState) {
        val button = binding.button

        button.setBackgroundColor(button.context.getColorCompat(state.bgColor))
        // A single space, not an empty string, hides the label while keeping the button text
        // non-empty.
        button.text = if (state.isVisibleText) buttonText else " "
        button.isEnabled = state.isEnabledButton
        binding.btnProgressBar.show(state.isVisibleProgressBar)
    }

    private fun Boolean.toButtonState(): ButtonState = if (this) {
        `ProgressButton$State$ENABLED`
    } else {
        `ProgressButton$State$DISABLED`
    }

    fun setDisabled() {
        setState(`ProgressButton$State$DISABLED`)
    }

    fun setLoading() {
        setState(`ProgressButton$State$LOADING`)
    }

    /**
     * Maps true to the ENABLED state and false to DISABLED, then updates the layout's own enabled
     * flag too. LOADING is reachable only through setLoading.
     */
    override fun setEnabled(enabled: Boolean) {
        setState(enabled.toButtonState())
        super.setEnabled(enabled)
    }

    fun setEnabled() {
        setState(`ProgressButton$State$ENABLED`)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.button.setOnClickListener(l)
    }

    /**
     * Reports the inner button's flag, so after setLoading it returns false.
     */
    override fun isEnabled(): Boolean = binding.button.isEnabled

    fun clicksThrottled(): Flow<Unit> {
        return binding.button.clicksThrottled()
    }

    fun setText(text: String) {
        binding.button.text = text
    }
}
