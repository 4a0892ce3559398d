/*
 * Turns a template string into a row of wrapping child views where only the placeholders can be
 * edited. TemplateParts.fromTemplateContent splits the string into parts. init makes one TextView
 * per word of plain text, one line-break TextView per newline, and one single-line EditText per
 * placeholder, tagged with its position. Every edit calls updateValidity, which publishes through
 * isTemplateValid. getTemplateParameters and getTemplateText read the finished children back, so
 * both need init to have run first.
 */
package com.brarotro.conversations.sdk.views.chat.input.template

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.doOnTextChanged
import com.brarotro.conversations.sdk.R
import com.brarotro.conversations.sdk.ui.utils.px
import com.brarotro.conversations.sdk.views.template_view.TemplatePart
import com.brarotro.conversations.sdk.views.template_view.TemplateParts
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.apmem.tools.layouts.FlowLayout

internal class TemplateView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    FlowLayout(context, attributeSet, defStyle) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
    }

    private val validityState = MutableStateFlow(false)
    val isTemplateValid: StateFlow<Boolean> = validityState.asStateFlow()

    private fun updateValidity() {
        // all() on an empty sequence is true, so a template with no placeholders counts as valid
        // straight away.
        validityState.value = children.filterIsInstance<EditText>().all { view ->
            view.text?.isNotEmpty() == true
        }
    }

    fun getTemplateParameters(): List<String> {
        // Orders fields by the position stored in their tag, not by child order; a tag that does
        // not parse as an Int sorts first as -1.
        return children.filterIsInstance<EditText>()
            .sortedBy { it.tag.toString().toIntOrNull() ?: -1 }
            .map { it.text.toString() }
    }

    fun getTemplateText(): String {
        // EditText is a TextView subclass, so typed placeholder values are joined in as well, in
        // child order.
        val partsText = children.filterIsInstance<TextView>().map {
            val isNewLine = (it.layoutParams as? FlowLayout.LayoutParams)?.a ?: false
            if (isNewLine) "\n" else it.text ?: ""
        }
        return partsText.joinToString("")
    }

    /**
     * Read only while init builds views, so it must be set before init; line-break views always
     * use 14sp.
     */
    var textSize: Float = 14f

    private val placeholderRegex = "[{}]".toRegex()

    // Removes curly braces from typed input
    private val placeholderFilter = InputFilter { source, start, end, dest, dstart, dend ->
        val filteredSource = source.subSequence(start, end).filterNot { placeholderRegex.matches(it.toString()) }.toString()
        // Braces are stripped from both typed and pasted text, for example pasting "a{b}" inserts
        // "ab".
        if (filteredSource.isEmpty()) "" else filteredSource
    }

    fun init(templateString: String) {
        // Drops the previous template's children so calling init again replaces the form instead
        // of appending to it.
        removeAllViews()

        val newViews = TemplateParts.fromTemplateContent(templateString).let { content ->
            var placeHolderIndex = 0

            content.parts.map { part ->
                when (part) {
                    TemplatePart.NewLine -> listOf(
                        TextView(context).apply {
                            id = View.generateViewId()
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                        }.asTemplateUnit(linebreaker = true)
                    )

                    is TemplatePart.Placeholder -> listOf(
                        EditText(context).apply {
                            id = View.generateViewId()

                            hint = context.getString(R.string.enter_value)
                            setHintTextColor(ContextCompat.getColor(context, com.brarotro.conversations.common.R.color.cm_color_astral_blue))
                            setTextColor(ContextCompat.getColor(context, com.brarotro.conversations.common.R.color.cm_color_astral_blue))

                            background = null
                            setBackgroundColor(ContextCompat.getColor(context, com.brarotro.conversations.common.R.color.cm_color_background_secondary))
                            maxLines = 1
                            setSingleLine()
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, this@TemplateView.textSize)
                            setPadding(4.px, 0, 4.px, 0)
                            setHorizontallyScrolling(true)

                            tag = part.position

                            // The counter is incremented before the comparison, so with 3
                            // placeholders only the third field sees 3 == 3 and gets
                            // IME_ACTION_DONE.
                            placeHolderIndex += 1
                            doOnTextChanged { _, _, _, _ -> updateValidity() }
                            imeOptions = if (content.placeholdersCount == placeHolderIndex) {
                                EditorInfo.IME_ACTION_DONE
                            } else {
                                EditorInfo.IME_ACTION_NEXT
                            }

                            // Returning false leaves the action unconsumed, so the keyboard's
                            // default Next or Done handling still runs.
                            setOnEditorActionListener { _, _, _ -> false }

                            filters = arrayOf(placeholderFilter)
                        }.asTemplateUnit()
                    )

                    is TemplatePart.Text -> part.text.split(" ")
                        .filter { text -> text.isNotBlank() }
                        .mapIndexed { index, text ->
                            TextView(context).apply {
                                id = View.generateViewId()
                                // Every word after the first in a text part keeps a leading space
                                // so the words can wrap separately, for example "Hello world"
                                // becomes "Hello" and " world".
                                this.text = "${if (index == 0) "" else " "}$text"
                                setTextSize(TypedValue.COMPLEX_UNIT_SP, this@TemplateView.textSize)
                                setTextColor(ContextCompat.getColor(context, com.brarotro.conversations.common.R.color.cm_color_dark_gray))
                            }.asTemplateUnit()
                        }
                }
            }.flatten()
        }

        newViews.forEach { templateUnit ->
            addView(
                templateUnit.view,
                FlowLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // The line-break flag is stored in the layout params, and getTemplateText
                    // reads it back to emit "\n".
                    a = templateUnit.isLinebreaker
                },
            )
        }

        // Sets the initial state, because doOnTextChanged only fires on later edits.
        updateValidity()
    }

    /**
     * Passes the state to every child so the fields also stop taking input, since disabling the
     * parent alone does not disable them.
     */
    override fun setEnabled(enabled: Boolean) {
        for (child in children) {
            child.setEnabled(enabled)
        }
        super.setEnabled(enabled)
    }

    private fun TextView.asTemplateUnit(linebreaker: Boolean = false): TemplateViewUnit {
        return TemplateViewUnit(
            view = this,
            isLinebreaker = linebreaker,
        )
    }
}
