/*
 * Shows string tags as chips with a placeholder for an empty list, plus an end icon and a tappable
 * field area. setTags rebuilds the chips, and setEnabled pushes the enabled state to every child
 * so old and new chips match.
 */
package com.brarotro.conversations.app.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.brarotro.conversations.app.databinding.WidgetTagsListBinding
import com.brarotro.conversations.sdk.ui.utils.ViewUtils
import com.brarotro.conversations.sdk.ui.utils.visible

class TagsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view
     * itself.
     */
    private val binding = WidgetTagsListBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.chips.isEnabled = enabled
        binding.endIcon.isEnabled = enabled
        binding.container.isEnabled = enabled
        // Chips already present are updated here; chips added later copy the state in setTags.
        binding.chips.children.forEach { it.isEnabled = enabled }
    }

    fun setEndIconColorList(colors: ColorStateList?) {
        binding.endIcon.imageTintList = colors
    }

    fun setEndIconOnClick(onClick: () -> Unit) {
        // Taps are ignored while this view is disabled.
        binding.endIcon.setOnClickListener { if (isEnabled) onClick() }
    }

    fun setOnFieldClickListener(onClick: () -> Unit) {
        binding.container.setOnClickListener { onClick() }
        binding.chips.setOnClickListener { onClick() }
    }

    fun setTags(tags: List<String>, onClick: (String) -> Unit, onCloseClick: (String) -> Unit) {
        binding.placeHolder.visible(tags.isEmpty())
        // Old chips are removed first, so calling setTags twice with the same list shows each tag
        // only once.
        binding.chips.removeAllViews()
        tags.forEach { tag ->
            binding.chips.addView(
                ViewUtils.createTagChip(
                    context,
                    tag,
                    { onClick(it) },
                    { onCloseClick(it) }
                ).apply {
                    isEnabled = this@TagsListView.isEnabled
                }
            )
        }
    }
}
