/*
 * Wraps a text field inside a TextInputLayout and configures it from XML attributes when it is
 * built. Text and error are read and written straight through the inner views, and callers can
 * observe typing and keyboard actions as flows. On save, the widget packs its own text and error
 * into a ValidatedInputViewState and stops its children from saving separately, so restore comes
 * only from that parcel.
 */
package com.brarotro.conversations.app.ui.views.input

import android.content.Context
import android.content.res.TypedArray
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.google.android.material.textfield.TextInputLayout.END_ICON_PASSWORD_TOGGLE
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.WidgetValidatedInputBinding
import com.brarotro.conversations.sdk.ui.utils.editorActions
import com.brarotro.conversations.sdk.ui.utils.obtainStyledAttributes
import com.brarotro.conversations.sdk.ui.utils.textChanges
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import unnamed.ValidatedInputViewState

class ValidatedInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: WidgetValidatedInputBinding = WidgetValidatedInputBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Setting this also pushes the message onto the layout, and a null value clears the shown
     * error.
     */
    private var storedError: String? = null
        set(value) {
            field = value
            binding.inputLayout.error = value
        }

    var text: String
        get() = binding.textInput.text?.toString() ?: ""
        set(value) {
            binding.textInput.setText(value)
        }

    /**
     * Reads back from the layout rather than from storedError, so an error put there by restore is
     * seen here too.
     */
    var error: String?
        get() = binding.inputLayout.error?.toString()
        set(value) {
            storedError = value
        }

    fun textChanges(): Flow<CharSequence> = binding.textInput.textChanges()

    /**
     * Only events whose action code equals action get through, so the default emits just Done
     * presses; pass IME_ACTION_SEARCH, for example, to listen for Search instead.
     */
    fun editorActions(action: Int = EditorInfo.IME_ACTION_DONE) = binding.textInput
        .editorActions()
        .filter { it == action }

    init {
        // The block receives the TypedArray for R.styleable.ValidatedInput, and initView can touch
        // binding here because property initializers declared above init have already run.
        attrs.obtainStyledAttributes(context, R.styleable.ValidatedInput) {
            initView(it)
        }
    }

    private fun initView(attrs: TypedArray) {
        // A missing hint attribute gives null, which leaves the field without a hint.
        binding.inputLayout.hint = attrs.getText(R.styleable.ValidatedInput_android_hint)
        // The boolean attribute maps to an end icon mode: true shows the password visibility
        // toggle, and false or absent shows no end icon.
        binding.inputLayout.setEndIconMode(
            attrs.getBoolean(R.styleable.ValidatedInput_passwordToggleEnabled, false).toPasswordToggle()
        )
        binding.textInput.inputType = attrs.getInt(R.styleable.ValidatedInput_android_inputType, 0)
    }

    fun setPasswordToggleEnabled(enabled: Boolean) {
        binding.inputLayout.setEndIconMode(enabled.toPasswordToggle())
    }

    private fun Boolean.toPasswordToggle(): Int {
        return if (this) END_ICON_PASSWORD_TOGGLE else END_ICON_NONE
    }

    override fun onSaveInstanceState(): Parcelable {
        return ValidatedInputViewState(
            superState = super.onSaveInstanceState(),
            text = this.text,
            error = this.error
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is ValidatedInputViewState) {
            // A null field leaves the current text or error as it is.
            state.text?.let { binding.textInput.setText(it) }
            state.error?.let { binding.inputLayout.error = it }
            super.onRestoreInstanceState(state.superState)
        }
    }

    /**
     * Saving only this view's own state keeps the inner field from also saving under its id, which
     * could clash when several ValidatedInputs share one layout; restore mirrors this below.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }
}
