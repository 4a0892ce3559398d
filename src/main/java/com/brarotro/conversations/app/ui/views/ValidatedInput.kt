/*
 * A text field wrapped in a Material TextInputLayout. It is set up from layout attributes and
 * exposes its text and error message as properties, and its text changes and editor actions as
 * flows. The view saves its own state: children are kept out of the save and restore pass,
 * onSaveInstanceState packs the current text and error into a ViewState parcel, and
 * onRestoreInstanceState writes them back. setPasswordToggleEnabled can change the end icon after
 * the styled attributes have set it.
 */
package com.brarotro.conversations.app.ui.views

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.textfield.TextInputLayout
import com.brarotro.conversations.app.R
import com.brarotro.conversations.databinding.WidgetValidatedInputBinding
import com.brarotro.conversations.sdk.ui.utils.obtainStyledAttributes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import reactivecircus.flowbinding.android.widget.editorActions
import reactivecircus.flowbinding.android.widget.textChanges

class ValidatedInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Declared before the init block because the styled attributes are written straight into the
     * inflated views.
     */
    private val binding: WidgetValidatedInputBinding =
        WidgetValidatedInputBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Styleable indices: 0 = hint, 1 = input type, 3 = password toggle
        attrs.obtainStyledAttributes(context, R.styleable.ValidatedInput) {
            binding.inputLayout.hint = it.getText(0).toString()
            binding.inputLayout.endIconMode = if (it.getBoolean(3, false))
                TextInputLayout.END_ICON_PASSWORD_TOGGLE
            else
                TextInputLayout.END_ICON_NONE
            // Falls back to 0 when the layout gives no input type.
            binding.textInput.inputType = it.getInt(1, 0)
        }
    }

    /**
     * Returns an empty string when the EditText holds no text, so callers never see null.
     */
    var text: String
        get() = binding.textInput.text?.toString() ?: ""
        set(value) {
            binding.textInput.setText(value)
        }

    fun textChanges(): Flow<CharSequence> = binding.textInput.textChanges()

    /**
     * Only actions equal to actionId pass, and each emission is that id, e.g.
     * editorActions(EditorInfo.IME_ACTION_DONE) emits only when Done is pressed.
     */
    fun editorActions(actionId: Int): Flow<Int> =
        binding.textInput.editorActions().filter { it == actionId }

    var error: String?
        get() = binding.inputLayout.error?.toString()
        set(value) {
            binding.inputLayout.error = value
        }

    // Children's state is kept in ViewState, so they don't save or restore their own
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // The thaw runs onRestoreInstanceState for this view only, so the EditText cannot restore
        // its own text over the value taken from ViewState, even when several inputs share child
        // ids.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a ViewState is ignored.
        if (state is ViewState) {
            // A null saved text or error is skipped, so the view keeps what it currently shows for
            // that field.
            state.text?.let { binding.textInput.setText(it) }
            state.error?.let { binding.inputLayout.error = it }
            super.onRestoreInstanceState(state.superState)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // The text saved here is never null because the getter maps it to an empty string, while
        // the error may be null.
        return ViewState(superState = super.onSaveInstanceState(), text = text, error = error)
    }

    fun setPasswordToggleEnabled(enabled: Boolean) {
        binding.inputLayout.endIconMode = if (enabled)
            TextInputLayout.END_ICON_PASSWORD_TOGGLE
        else
            TextInputLayout.END_ICON_NONE
    }

    /**
     * Holds the parent's saved state plus this view's text and error, so one parcel carries
     * everything needed on restore.
     */
    class ViewState(
        val superState: Parcelable? = null,
        var text: String? = null,
        var error: String? = null
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * Equality is by value over all three fields, and hashCode combines the same fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewState) return false
            if (superState != other.superState) return false
            if (text != other.text) return false
            if (error != other.error) return false
            return true
        }

        override fun hashCode(): Int {
            var result = superState?.hashCode() ?: 0
            result = 31 * result + (text?.hashCode() ?: 0)
            result = 31 * result + (error?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ValidatedInputViewState(superState=$superState, text=$text, error=$error)"
        }

        /**
         * The write order of superState, then text, then error must match the read order in
         * createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superState, flags)
            out.writeString(text)
            out.writeString(error)
        }

        /**
         * Named CREATOR because Android looks up a static field of that name on Parcelable
         * classes, and Kotlin exposes a named companion object as such a field.
         */
        companion object CREATOR : Parcelable.Creator<ViewState> {

            override fun createFromParcel(parcel: Parcel): ViewState {
                // Reads the fields back in the written order, using the class loader of ViewState
                // to rebuild superState.
                return ViewState(
                    superState = parcel.readParcelable(ViewState::class.java.classLoader),
                    text = parcel.readString(),
                    error = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ViewState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
