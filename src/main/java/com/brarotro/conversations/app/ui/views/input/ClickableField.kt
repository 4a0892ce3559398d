/*
 * A text-input widget that stacks an outlined input, a separate clicker view that takes the
 * clicks, and a leading slot for one of three visuals: an initials circle, a start icon or a
 * conversation status icon. Construction inflates the binding and then applies the styled
 * attributes for the label, the text and the inner placeholder. Each show method hides whichever
 * other leading visual is visible and then pads the edit text by 44.px. The hide methods reset
 * that padding to 0. Child view state is bundled into a SavedState instead of being dispatched per
 * child.
 */
package com.brarotro.conversations.app.ui.views.input

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.databinding.WidgetClickableFieldBinding
import com.brarotro.conversations.app.utils.alignRtl
import com.brarotro.conversations.app.utils.setInputMultiline
import com.brarotro.conversations.app.utils.setRipple
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.ui.utils.getDrawableCompat
import com.brarotro.conversations.sdk.ui.utils.obtainStyledAttributes
import com.brarotro.conversations.sdk.ui.utils.px
import com.brarotro.conversations.sdk.ui.utils.setStartPadding
import com.brarotro.conversations.sdk.ui.utils.show
import com.brarotro.conversations.sdk.ui.views.SavedState
import com.brarotro.conversations.sdk.ui.views.restoreChildViewStates
import com.brarotro.conversations.sdk.ui.views.saveChildViewStates

open class ClickableField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with this view as parent, so every child view used below lives inside this
     * ConstraintLayout.
     */
    val binding = WidgetClickableFieldBinding.inflate(LayoutInflater.from(context), this)

    val text: Editable?
        get() = binding.editText.text

    init {
        attrs.obtainStyledAttributes(context, R.styleable.ClickableField) {
            initView(it)
        }
    }

    private fun initView(array: TypedArray) {
        array.apply {
            // Goes through the hint property below, which sets the TextInputLayout's label, not
            // the edit text's placeholder.
            hint = getText(R.styleable.ClickableField_android_hint)
            binding.editText.setText(getText(R.styleable.ClickableField_android_text))
            val editTextHint = getText(R.styleable.ClickableField_textHint)
            if (editTextHint != null) {
                setEditTextHint(editTextHint)
            }
            binding.inputLayout.editText?.alignRtl()
        }
    }

    /**
     * Clearing the background undoes setRipple when the click listener is removed.
     */
    private fun View.removeRipple() {
        background = null
    }

    private fun setStartPadding(startPadding: Int) {
        binding.editText.setStartPadding(startPadding)
    }

    /**
     * Every instance inflates the same layout, so child IDs repeat across instances, and default
     * per-child dispatch would let their states overwrite each other. Only this view's own state
     * is dispatched here; the children travel inside the SavedState built in onSaveInstanceState.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    fun hideConversationStatusIcon() = with(binding) {
        conversationStatusIcon.show(false)
        setStartPadding(0)
    }

    fun hideInitials() = with(binding) {
        initialsCircle.show(false)
        setStartPadding(0)
    }

    fun hideStartIcon() = with(binding) {
        startIcon.show(false)
        setStartPadding(0)
    }

    /**
     * The suspending loader runs with the start icon as its receiver. Visibility and padding are
     * left unchanged, so the icon appears only once showStartIcon or setupStartIcon has run.
     */
    suspend fun loadStartIcon(loadImage: suspend ImageView.() -> Unit) {
        binding.startIcon.loadImage()
    }

    fun makeEditTextMultiline() {
        binding.editText.setInputMultiline(8, 1)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State not produced by onSaveInstanceState is passed through unchanged.
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            state.childrenStates?.let { restoreChildViewStates(it) }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(super.onSaveInstanceState()).apply {
            childrenStates = saveChildViewStates()
        }
    }

    fun setEditTextHint(hint: CharSequence) {
        // The expanded hint is turned off so the floating label stays collapsed above the field
        // and does not sit on top of the placeholder.
        binding.inputLayout.isExpandedHintEnabled = false
        binding.editText.hint = hint
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.inputLayout.isEnabled = enabled
        binding.editText.isEnabled = enabled
        binding.clicker.isEnabled = enabled

        // When disabled, only the start icon and the initials circle are dimmed to 60% opacity.
        if (enabled) {
            binding.startIcon.alpha = 1f
            binding.initialsCircle.alpha = 1f
        } else {
            binding.startIcon.alpha = 0.60f
            binding.initialsCircle.alpha = 0.60f
        }
    }

    fun setEndIcon(@DrawableRes endIconRes: Int, tint: ColorStateList?) {
        // The end icon mode must be custom, or the input layout will not show the supplied
        // drawable.
        binding.inputLayout.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding.inputLayout.endIconDrawable = context.getDrawableCompat(endIconRes)
        binding.inputLayout.setEndIconTintList(tint)
    }

    var hint: CharSequence?
        get() = binding.inputLayout.hint
        set(value) {
            binding.inputLayout.hint = value
        }

    /**
     * Clicks are routed to the clicker view rather than to this layout, and it shows a ripple only
     * while a listener is set.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.clicker.apply {
            setOnClickListener(l)
            if (l != null) {
                setRipple()
            } else {
                removeRipple()
            }
        }
    }

    fun setText(text: String?, ellipsize: Boolean = true) {
        binding.editText.apply {
            var textToSet = text
            if (ellipsize) {
                // Before the first layout, or while a layout is pending, the measured width is not
                // reliable yet. In that case the truncation waits for the next layout pass, and
                // the listener removes itself so it runs only once.
                if (!isLaidOut || isLayoutRequested) {
                    addOnLayoutChangeListener(object : OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)

                            val measuredWidth = measuredWidth
                            // Null or blank text, or a zero width, skips truncation and the text
                            // is set as given.
                            if (text != null && text.isNotBlank() && measuredWidth > 0) {
                                // Leave room for the end icon, if shown, and a small margin
                                val endIconSize = if (binding.inputLayout.isEndIconVisible) 44.px else 0
                                // For example, with a width of 300, paddings of 16 and 16, a
                                // visible end icon where 44.px is 88, and the 10 margin: 300 - 32
                                // - 88 - 10 = 170 px before the text is cut with an ellipsis.
                                val availableWidth = measuredWidth - paddingStart - paddingEnd - endIconSize - 10
                                textToSet = TextUtils.ellipsize(text, paint, availableWidth.toFloat(), TextUtils.TruncateAt.END).toString()
                            }
                            // This resolves to the edit text's own setText, the innermost
                            // receiver, so it does not call this method again.
                            setText(textToSet)
                        }
                    })
                } else {
                    val measuredWidth = measuredWidth
                    if (text != null && text.isNotBlank() && measuredWidth > 0) {
                        // Leave room for the end icon, if shown, and a small margin
                        val endIconSize = if (binding.inputLayout.isEndIconVisible) 44.px else 0
                        val availableWidth = measuredWidth - paddingStart - paddingEnd - endIconSize - 10
                        textToSet = TextUtils.ellipsize(text, paint, availableWidth.toFloat(), TextUtils.TruncateAt.END).toString()
                    }
                    setText(textToSet)
                }
            } else {
                setText(text)
            }
        }
    }

    fun setupInitials(name: String) {
        binding.initialsCircle.setName(name)
        // showInitials hides any start icon or status icon before the initials are shown.
        showInitials()
    }

    fun setupStartIcon(@DrawableRes startIconRes: Int) {
        binding.startIcon.setImageResource(startIconRes)
        showStartIcon()
    }

    fun showConversationStatusIcon(status: ConversationStatus) = with(binding) {
        // Each hide call resets the padding to 0, so the padding must be set after the other
        // visuals are hidden, as on the last line.
        if (initialsCircle.isVisible) {
            hideInitials()
        }
        if (startIcon.isVisible) {
            hideStartIcon()
        }
        conversationStatusIcon.setConversationStatus(status)
        conversationStatusIcon.show()
        // 44.px leaves room at the start for the status icon; the same offset is used for the
        // initials and the start icon.
        setStartPadding(44.px)
    }

    fun showInitials() = with(binding) {
        if (startIcon.isVisible) {
            hideStartIcon()
        }
        if (conversationStatusIcon.isVisible) {
            hideConversationStatusIcon()
        }
        initialsCircle.show(true)
        setStartPadding(44.px)
    }

    fun showStartIcon() = with(binding) {
        if (initialsCircle.isVisible) {
            hideInitials()
        }
        if (conversationStatusIcon.isVisible) {
            hideConversationStatusIcon()
        }
        startIcon.show(true)
        setStartPadding(44.px)
    }
}
