/*
 * Compound view showing an image, a title, a message and an optional action button for error or
 * empty states. The XML attributes are read once in init to set the starting text and image. After
 * that, each setter changes one part, and clear empties the text and hides the action before a new
 * state is filled in.
 */
package com.brarotro.conversations.sdk.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.brarotro.conversations.sdk.ui.R
import com.brarotro.conversations.sdk.ui.databinding.WidgetErrorViewBinding
import com.brarotro.conversations.sdk.ui.utils.obtainStyledAttributes
import com.brarotro.conversations.sdk.ui.utils.show

class ErrorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: WidgetErrorViewBinding =
        WidgetErrorViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs.obtainStyledAttributes(context,
            R.styleable.ErrorView) { initView(it) }
    }

    private fun initView(attrs: TypedArray) {
        attrs.getText(R.styleable.ErrorView_title)?.let {
            binding.errorTitle.text = it.toString()
        }
        attrs.getText(R.styleable.ErrorView_message)?.let {
            binding.errorMessage.text = it
        }
        // The attribute is an ordinal into Image.entries; missing or 0 gives ERROR, and an
        // out-of-range value such as 5 falls back to ERROR.
        val image = Image.entries
            .getOrNull(attrs.getInt(R.styleable.ErrorView_image, 0))
            ?: Image.ERROR
        binding.errorImage.setImageResource(image.resId)
    }

    fun clear() {
        setTitle("")
        setMessage("")
        // Both action setters toggle the button's visibility, so the action is hidden whether or
        // not a listener was set.
        setAction(null)
        setActionText("")
    }

    fun setAction(clickAction: View.OnClickListener?) {
        binding.errorAction.setOnClickListener(clickAction)
        // Visibility follows whichever action setter ran last: setAction(listener) followed by
        // setActionText("") leaves the button hidden.
        binding.errorAction.show(clickAction != null)
    }

    fun setActionText(text: String) {
        binding.errorAction.text = text
        binding.errorAction.show(text.isNotBlank())
    }

    fun setImage(image: Image) {
        binding.errorImage.setImageResource(image.resId)
    }

    fun setMessage(message: String) {
        binding.errorMessage.text = message
    }

    fun setTitle(title: String) {
        binding.errorTitle.text = title
    }

    fun setActionText(@StringRes textId: Int) {
        binding.errorAction.setText(textId)
        // Visibility is judged from the resolved text, so a blank string resource hides the
        // button.
        binding.errorAction.show(binding.errorAction.text.isNotBlank())
    }

    enum class Image(@DrawableRes val resId: Int) {
        ERROR(com.brarotro.conversations.common.R.drawable.cm_ic_error_state),
        NO_CONTENT(com.brarotro.conversations.common.R.drawable.cm_ic_empty_state)
    }
}
