/*
 * A circular text button view that inflates its own layout and applies an optional circle tint,
 * text color and text from XML attributes at construction. The text property reads and writes the
 * inner text view, and click listeners are attached to the circle background view rather than the
 * layout itself.
 */
package com.brarotro.conversations.app.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.brarotro.conversations.app.R
import com.brarotro.conversations.sdk.ui.utils.obtainStyledAttributes
import com.brarotro.conversations.app.databinding.WidgetCircleTextButtonBinding

class CircleTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: WidgetCircleTextButtonBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_circle_text_button, this)
        binding = WidgetCircleTextButtonBinding.bind(this)
        // Attributes are read by raw position within the styleable: index 2 tints the circle, 0
        // colors the text and 1 sets the text, with -1 meaning the resource is absent.
        attrs.obtainStyledAttributes(context, R.styleable.CircleTextButton) { a ->
            a.getResourceId(2, -1)
                .takeIf { it != -1 }
                ?.let { binding.circleBackground.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
            a.getResourceId(0, -1)
                .takeIf { it != -1 }
                ?.let { binding.text.setTextColor(ContextCompat.getColor(context, it)) }
            a.getString(1)?.let { text = it }
        }
    }

    var text: String
        get() = binding.text.text.toString()
        set(value) { binding.text.setText(value) }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.circleBackground.setOnClickListener(listener)
    }
}
