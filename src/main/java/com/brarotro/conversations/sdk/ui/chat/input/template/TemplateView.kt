/*
 * Renders a parsed template as wrapping rows of views inside a constraint layout, with a text
 * field for each placeholder and word labels for the fixed text, and reports whether every field
 * is filled. init clears the old views, parses the string, builds the new views and registers each
 * with both the layout and the Flow helper. The helper's referenced order is then used to read
 * parameters and text back. Validity is published through a state flow that is refreshed on every
 * edit.
 */
package com.brarotro.conversations.sdk.ui.chat.input.template

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.utils.getColorCompat
import com.brarotro.conversations.sdk.ui.utils.hideKeyboard
import com.brarotro.conversations.sdk.ui.utils.px
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Suppress("LeakingThis")
class TemplateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyle) {

    companion object {
        const val NEW_LINE_TAG = "NEW_LINE_TAG"
    }

    /**
     * Exposes the helper's protected getViews, which returns the referenced views in the order
     * they were added to the flow.
     */
    inner class FlowDelegate(context: Context) : Flow(context) {
        fun views(): Array<View> = getViews(this@TemplateView)
    }

    private val flow: FlowDelegate
    /**
     * Starts false; refreshIsTemplateValidValue sets it at the end of init and on each edit.
     */
    private val _isTemplateValid = MutableStateFlow(false)
    val isTemplateValid: StateFlow<Boolean> = _isTemplateValid.asStateFlow()
    /**
     * Read only while init builds the views, so a change takes effect at the next init; the
     * line-break marker uses a fixed 14 sp instead.
     */
    var textSize = 14.0f
    private val prohibitedCharacters = Regex("[{}]")
    /**
     * Strips curly braces from typed or pasted input in placeholder fields and returns the cleaned
     * text in place of the source; input without braces passes through unchanged.
     */
    private val filter = InputFilter { source, _, _, _, _, _ ->
        if (source == null) return@InputFilter source
        if (prohibitedCharacters.containsMatchIn(source)) prohibitedCharacters.replace(source, "")
        else source
    }

    init {
        // The Flow fills the layout and lays the referenced views out horizontally, wrapping onto
        // new rows, with the last row packed toward the start.
        flow = FlowDelegate(context)
            .also {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                it.setOrientation(Flow.HORIZONTAL)
                it.setWrapMode(Flow.WRAP_CHAIN)
                it.setHorizontalStyle(Flow.CHAIN_SPREAD_INSIDE)
                it.setLastHorizontalStyle(Flow.CHAIN_PACKED)
                it.setLastHorizontalBias(0f)
            }
    }

    private fun getReferencedViews(): Array<View> = flow.views()

    /**
     * True when no placeholder field is empty; with no fields at all, a template of plain text
     * counts as valid.
     */
    private fun isTemplateFilled(): Boolean = getReferencedViews().filterIsInstance<EditText>()
        .all { it.text.isNotEmpty() }

    private fun refreshIsTemplateValidValue() {
        _isTemplateValid.value = isTemplateFilled()
    }

    @SuppressLint("SetTextI18n")
    private fun toTemplateViewUnits(
        templatePart: TemplatePart,
        currentPlaceholderOrder: Int,
        placeholdersCount: Int,
    ): List<View> = when (templatePart) {
        is TemplatePart.Placeholder -> {
            val editText = EditText(context).also {
                it.id = View.generateViewId()
                it.hint = context.getString(R.string.enter_value)

                it.setHintTextColor(context.getColorCompat(R.color.cm_color_astral_blue))
                it.setTextColor(context.getColorCompat(R.color.cm_color_astral_blue))

                it.setBackground(null)

                it.setBackgroundColor(context.getColorCompat(R.color.cm_color_background_secondary))

                it.setMaxLines(1)
                it.setSingleLine()
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                it.setPaddingRelative(4.px, 0, 4.px, 0)
                it.setHorizontallyScrolling(true)

                // The tag holds the placeholder position, which getTemplateParameters sorts by.
                it.setTag(templatePart.position)

                it.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {}
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                        refreshIsTemplateValidValue()
                })

                // currentPlaceholderOrder is 1-based here, so only the last field gets Done; with
                // 3 fields, the third shows Done and the first two show Next.
                it.imeOptions =
                    if (placeholdersCount == currentPlaceholderOrder) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
                it.setOnEditorActionListener { me, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_DONE -> {
                            me.clearFocus()
                            it.hideKeyboard()
                            true
                        }

                        // Index currentPlaceholderOrder in the 0-based field list is the following
                        // field, so from field 1 this focuses list index 1, the second field.
                        EditorInfo.IME_ACTION_NEXT -> {
                            getReferencedViews().filterIsInstance<EditText>()
                                .getOrNull(currentPlaceholderOrder)?.requestFocus()
                            true
                        }

                        else -> false
                    }
                }

                it.filters = arrayOf(filter)
            }
            listOf(editText)
        }

        is TemplatePart.Text -> {
            // Text is split into one label per word so the Flow can wrap between words. A space
            // goes before every word after the first, or before the first word when the text
            // starts with a space. A space goes after a word whose index is not the last of the
            // split, or after every word when the text ends with a space. "Hi there" becomes "Hi "
            // and " there".
            val startsWithSpace = templatePart.text.startsWith(" ")
            val endsWithSpace = templatePart.text.endsWith(" ")
            templatePart.text.split(" ").filter { it.isNotBlank() }.mapIndexed { index, text ->
                TextView(context).also {
                    it.id = View.generateViewId()
                    it.text = "${if (index != 0 || startsWithSpace) " " else ""}$text${if (index != templatePart.text.split(" ").size - 1 || endsWithSpace) " " else ""}"
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                    it.setTextColor(context.getColorCompat(R.color.cm_color_dark_gray))
                }
            }
        }

        TemplatePart.NewLine -> {
            // An empty label that only marks a line break; getTemplateText recognises it by its
            // tag.
            val newLineTextView = TextView(context).also {
                it.id = View.generateViewId()
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                it.setTag(NEW_LINE_TAG)
            }
            listOf(newLineTextView)
        }
    }

    /**
     * Returns the typed values ordered by each field's position tag; a tag that is not a number
     * sorts first as -1.
     */
    fun getTemplateParameters(): List<String> = getReferencedViews().filterIsInstance<EditText>()
        .sortedBy {
            try {
                it.tag.toString().toInt()
            } catch (e: NumberFormatException) {
                -1
            }
        }.map { it.text.toString() }.toList()

    /**
     * EditText is a TextView, so typed values are joined in place along with the labels, and
     * marker labels become line breaks, all in flow order.
     */
    fun getTemplateText(): String = getReferencedViews().filterIsInstance<TextView>()
        .map { if (it.tag == NEW_LINE_TAG) "\n" else { it.text ?: "" } }
        .fold("") { acc, text -> acc + text }

    fun init(templateString: String) {
        // Views of the previous template are detached from both the flow and the layout before the
        // new ones are added.
        getReferencedViews().forEach {
            flow.removeView(it)
            removeView(it)
        }

        val templateParts = TemplateParts.fromTemplateContent(templateString)
        var currentPlaceHolderOrder = 0

        // The counter is raised before a placeholder is converted, so fields are numbered from 1
        // in template order.
        templateParts.parts.map {
            when (it) {
                is TemplatePart.Placeholder -> {
                    currentPlaceHolderOrder++
                }

                else -> {}
            }
            toTemplateViewUnits(
                templatePart = it,
                currentPlaceholderOrder = currentPlaceHolderOrder,
                placeholdersCount = templateParts.placeholdersCount,
            )
        }.flatten().forEach {
            val viewParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            // Caps each view at the layout's width as it stands when init runs.
            viewParams.matchConstraintMaxWidth = this.width
            addView(it, viewParams)
            flow.addView(it)
        }

        // Sets the initial validity, since no text change has fired yet for the new fields.
        refreshIsTemplateValidValue()
    }

    /**
     * Passes the enabled state on to every referenced view, so fields and labels follow the
     * layout.
     */
    override fun setEnabled(enabled: Boolean) {
        getReferencedViews().forEach { it.isEnabled = enabled }
        super.setEnabled(enabled)
    }
}
