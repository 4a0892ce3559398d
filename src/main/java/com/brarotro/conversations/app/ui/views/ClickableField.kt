/*
 * Builds a clickable text field from an inflated binding. Its start slot shows at most one of
 * three items: a start icon, an initials circle or a conversation status icon. Each of the three
 * setters shows its own item, hides the other two and sets the text start padding to 44px. Clicks
 * go to the clicker view, which gets the theme's selectable background only while a listener is
 * set. setText shortens the text to fit the field, either right away or on the next layout through
 * EllipsizeOnLayoutChangeListener, and shares one Ref holder with that listener. Child view state
 * is saved and restored as a whole inside ClickableFieldState.
 */
package com.brarotro.conversations.app.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.google.android.material.textfield.TextInputLayout
import com.brarotro.conversations.app.R
import com.brarotro.conversations.sdk.models.conversations.ConversationStatus
import com.brarotro.conversations.sdk.ui.utils.px
import com.brarotro.conversations.sdk.ui.utils.obtainStyledAttributes
import com.brarotro.conversations.sdk.ui.utils.show
import kotlin.jvm.internal.Ref
import unnamed.ClickableFieldBinding
import unnamed.ClickableFieldState

/**
 * The generic clickable component which has a title and an icon.
 */
class ClickableField @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributes, defStyle, defStyleRes) {

    /**
     * Public so that EllipsizeOnLayoutChangeListener can read inputLayout from it; it is assigned
     * once in init.
     */
    val binding: ClickableFieldBinding

    init {
        // Must run before the attribute block, which writes into the binding.
        binding = ClickableFieldBinding.inflate(LayoutInflater.from(context), this)

        attributes.obtainStyledAttributes(context, R.styleable.ClickableField) { attrs ->
            with(binding) {
                // Index 1 of the ClickableField styleable becomes the layout hint, and index 0
                // becomes the starting text.
                inputLayout.hint = attrs.getText(1)
                editText.setText(attrs.getText(0))
            }
        }
    }

    fun setEndIcon(@DrawableRes endIconRes: Int, tint: ColorStateList?) {
        with(binding) {
            // The custom end icon mode is set first so that the drawable and tint below apply to a
            // custom icon; a null tint is passed straight through.
            inputLayout.setEndIconMode(TextInputLayout.END_ICON_CUSTOM)
            inputLayout.setEndIconDrawable(AppCompatResources.getDrawable(context, endIconRes))
            inputLayout.setEndIconTintList(tint)
        }
    }

    fun showConversationStatus(status: ConversationStatus) {
        binding.conversationStatusIcon.setConversationStatus(status)
        binding.conversationStatusIcon.show()
        // 44px is the width of the start slot, so the text starts past whichever item fills it.
        setStartPadding(44.px)

        if (binding.initialsCircle.visibility == View.VISIBLE) {
            binding.initialsCircle.show(false)
            // The padding stays at the icon width whenever another start item was visible and is hidden.
            setStartPadding(44.px)
        }

        if (binding.startIcon.visibility == View.VISIBLE) {
            binding.startIcon.show(false)
            setStartPadding(44.px)
        }
    }

    fun setStartIcon(@DrawableRes startIconRes: Int) {
        binding.startIcon.setImageResource(startIconRes)
        binding.startIcon.show(true)
        setStartPadding(44.px)

        if (binding.initialsCircle.visibility == View.VISIBLE) {
            binding.initialsCircle.show(false)
            setStartPadding(44.px)
        }

        if (binding.conversationStatusIcon.visibility == View.VISIBLE) {
            binding.conversationStatusIcon.show(false)
            setStartPadding(44.px)
        }
    }

    /**
     * Sets initials in the initial circle.
     */
    fun setupInitials(name: String, @ColorRes color: Int) {
        binding.initialsCircle.name = name
        binding.initialsCircle.color = color
        binding.initialsCircle.show(true)
        setStartPadding(44.px)

        if (binding.startIcon.visibility == View.VISIBLE) {
            binding.startIcon.show(false)
            setStartPadding(44.px)
        }

        if (binding.conversationStatusIcon.visibility == View.VISIBLE) {
            binding.conversationStatusIcon.show(false)
            setStartPadding(44.px)
        }
    }

    /**
     * Sets the hint in the EditText.
     */
    fun setEditTextHint(hint: String) {
        with (binding) {
            // With the expanded hint turned off, the layout's hint stays collapsed, so the
            // EditText's own hint can show inside an empty field.
            inputLayout.isExpandedHintEnabled = false
            editText.hint = hint
        }
    }

    /**
     * Only the clicker view gets the listener; super is not called, so this layout itself holds no
     * listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        with(binding) {
            clicker.setOnClickListener(listener)
            if (listener != null) {
                val outValue = TypedValue()
                // Resolves the theme's selectable background to a resource id; the null branch
                // clears it, so a field without a listener shows no press feedback.
                clicker.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                clicker.setBackgroundResource(outValue.resourceId)
            } else {
                clicker.background = null
            }
        }
    }

    /**
     * Only the start icon and the initials circle dim to 0.6; the conversation status icon keeps
     * its alpha.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        with (binding) {
            inputLayout.isEnabled = enabled
            editText.isEnabled = enabled
            clicker.isEnabled = enabled
            if (enabled) {
                startIcon.alpha = 1f
                initialsCircle.alpha = 1f
            } else {
                startIcon.alpha = 0.6f
                initialsCircle.alpha = 0.6f
            }
        }
    }


    fun setText(text: String?, ellipsize: Boolean = true) {
        // The Ref holder is shared with the deferred listener, which writes the shortened string
        // into it later.
        val ref = Ref.ObjectRef<String?>()
        ref.element = text
        with(binding.editText) {
            if (ellipsize) {
                // The measured width is used only once the EditText has been laid out and has no
                // pending layout request; otherwise the work waits for the next layout.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    val maxWidth = measuredWidth

                    if (!text.isNullOrBlank() && maxWidth > 0) {
                        val startMargin = if (binding.inputLayout.k()) 44.px else 0
                        // The text width is the measured width minus both paddings, minus 44px
                        // when inputLayout.k() is true, minus a further 10px. For example, with a
                        // width of 300, paddings of 44 and 16 and k() false: 300-44-16-0-10 leaves
                        // 230px.
                        val padding = maxWidth - paddingLeft - paddingRight - startMargin - 10
                        ref.element = TextUtils.ellipsize(text, paint, padding.toFloat(), TextUtils.TruncateAt.END).toString()
                    }
                    // This also runs for null or blank text or a zero width, and in those cases
                    // the text is set unchanged.
                    setText(ref.element)
                } else {
                    // The listener is added to the EditText itself and removes itself after its
                    // first call.
                    addOnLayoutChangeListener(EllipsizeOnLayoutChangeListener(this, text, this@ClickableField, ref))
                }
            } else {
                setText(text)
            }
        }
    }

    /**
     * Get the editable text of the EditText.
     */
    val text: Editable?
        get() = binding.editText.text

    override fun onSaveInstanceState(): Parcelable {
        // The states of all children are gathered into one SparseArray and carried inside
        // ClickableFieldState.
        val ss = ClickableFieldState(super.onSaveInstanceState())
        val childrenStates = SparseArray<Parcelable>()

        children.forEach { it.saveHierarchyState(childrenStates) }
        ss.childViewStates = childrenStates
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is ClickableFieldState) {
            super.onRestoreInstanceState(state.superState)

            state.childViewStates?.let { childState ->
                children.forEach { view ->
                    view.restoreHierarchyState(childState)
                }
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Freezing only this view keeps the children out of the shared container, so two
        // ClickableFields whose children have the same ids don't overwrite each other's state.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    /**
     * Sets padding in the text field.
     */
    private fun setStartPadding(startPadding: Int) {
        // Only the left padding changes; top, right and bottom are read back from the EditText and
        // kept.
        binding.editText.setPadding(startPadding, binding.editText.paddingTop, binding.editText.paddingRight, binding.editText.paddingBottom)
    }
}
