/*
 * A checkable circular button view that inflates its own layout and reads icon, label and color
 * attributes from XML once, during construction. The checked state is mirrored onto the circle
 * background and icon as the activated state. That lets color state lists built from the
 * checked-color attributes switch tint, and the icon swaps to the checked icon when one was given.
 * Click listeners go to the circle background view, and the label is hidden whenever its text is
 * blank.
 */
package com.brarotro.conversations.app.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brarotro.conversations.common.R
import com.brarotro.conversations.app.R as AppR
import com.brarotro.conversations.sdk.ui.utils.hide
import com.brarotro.conversations.sdk.ui.utils.obtainStyledAttributes
import com.brarotro.conversations.app.databinding.WidgetCircleImageButtonBinding

open class CircleImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), Checkable {
    private val binding: WidgetCircleImageButtonBinding

    /**
     * These stay null when the attribute is missing or resolves to 0, which lets setChecked fall
     * back from the checked icon to the plain icon.
     */
    private var iconResId: Int? = null
    private var checkedIconResId: Int? = null
    private var checked: Boolean = false

    init {
        // The view inflates with itself as parent so the children attach directly; bind then finds
        // them on this view, so inflation must come first.
        LayoutInflater.from(context).inflate(AppR.layout.widget_circle_image_button, this)
        binding = WidgetCircleImageButtonBinding.bind(this)

        attrs.obtainStyledAttributes(context, AppR.styleable.CircleImageButton) { typedArray ->
            iconResId = typedArray.getResourceId(AppR.styleable.CircleImageButton_icon, 0).takeIf { it > 0 }
            checkedIconResId = typedArray.getResourceId(AppR.styleable.CircleImageButton_checkedIcon, 0).takeIf { it > 0 }

            // Icon tint is applied only when an icon resource was given; otherwise both icon color
            // attributes are ignored.
            iconResId?.let { backgroundIcon ->
                binding.icon.apply {
                    setImageResource(backgroundIcon)
                    applyStateColors(context, typedArray, AppR.styleable.CircleImageButton_checkedIconColor, AppR.styleable.CircleImageButton_iconColor) { color ->
                        imageTintList = color
                    }
                }
            }

            binding.label.apply {
                // Only labels from XML are lowercased; text passed to setLabelText is shown as
                // given.
                text = typedArray.getString(AppR.styleable.CircleImageButton_label)?.lowercase()
                // If no label color attribute is set, the text color defaults to white.
                setTextColor(typedArray.getColor(AppR.styleable.CircleImageButton_labelColor, ContextCompat.getColor(context, R.color.cm_color_white)))
                hide(text.isNullOrBlank())
            }

            binding.circleBackground.apply {
                applyStateColors(context, typedArray, AppR.styleable.CircleImageButton_checkedCircleBackground, AppR.styleable.CircleImageButton_circleBackground) {
                    binding.circleBackground.backgroundTintList = it
                }
            }
        }
    }

    override fun isChecked(): Boolean = checked

    /**
     * Both views become activated so their color state lists switch. Example: checked is true and
     * no checked icon is set, so the null falls through to iconResId and the plain icon stays.
     */
    override fun setChecked(value: Boolean) {
        checked = value
        binding.circleBackground.isActivated = checked
        binding.icon.apply {
            isActivated = checked
            ((if (checked) checkedIconResId else null) ?: iconResId)?.let(::setImageResource)
        }
    }

    override fun toggle() {
        // This routes through setChecked so the views are updated, not just the flag.
        isChecked = !checked
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        // Storing the id means a later setChecked(false) restores this icon rather than the one
        // from XML.
        iconResId = iconRes
        binding.icon.setImageResource(iconRes)
    }

    /**
     * Only the circle background view receives the listener; the container itself gets none.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.circleBackground.setOnClickListener(listener)
    }

    fun setLabelText(text: String?) {
        binding.label.apply {
            this.text = text
            hide(binding.label.text.isNullOrBlank())
        }
    }

    // Uses an activated/normal color list when a checked color is set, otherwise a single color.
    private fun ImageView.applyStateColors(
        context: Context,
        typedArray: TypedArray,
        @StyleableRes checkedColor: Int,
        @StyleableRes uncheckedColor: Int,
        applyColor: (ColorStateList) -> Unit
    ) {
        // With no unchecked color the function does nothing, even when a checked color is set.
        // Example: both set gives an activated/normal list, and only the unchecked set gives a
        // single color.
        typedArray.getResourceId(uncheckedColor, 0).takeIf { it > 0 }?.let { solidColor ->
            typedArray.getResourceId(checkedColor, 0).takeIf { it > 0 }?.let { checkedColor ->
                applyColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_activated),
                            intArrayOf(-android.R.attr.state_activated),
                        ),
                        intArrayOf(
                            ContextCompat.getColor(context, checkedColor),
                            ContextCompat.getColor(context, solidColor),
                        )
                    )
                )
            } ?: applyColor(ColorStateList.valueOf(ContextCompat.getColor(context, solidColor)))
        }
    }
}
