/*
 * Shows an editable Compose text field that renders HTML as styled text when the input contains a
 * tag, and as the raw string otherwise. In the HTML path, HtmlCompat parses the string into a
 * Spanned, spannableStringToAnnotatedString maps each Android span onto a Compose SpanStyle or URL
 * annotation, and BasicTextField shows the result while a remembered selection survives
 * recomposition. Edits are reported upward as the rendered plain text, with no markup. Both paths
 * use TextFieldDecorationBox to show the caller's placeholder content, and
 * annotatedStringToSpanned maps part of the styling back the other way.
 */
package com.brarotro.conversations.sdk.ui.compose

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.isUnspecified
import androidx.core.text.HtmlCompat

@Composable
public fun HtmlTextField(
    html: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    decorationContent: @Composable () -> Unit = {},
    colors: HtmlTextFieldColors = HtmlTextFieldDefaults.colors(),
    style: TextStyle = TextStyle.Default
) {
    // Markup is rendered only when the input contains at least one tag
    val htmlTagRegex = remember { Regex("<[^>]+>") }
    // Any "<" followed by one or more non-">" characters and a ">" counts as a tag, so "a < b"
    // takes the plain path but "1 <2> 3" is parsed as markup.
    if (htmlTagRegex.containsMatchIn(html)) {
        // With this flag, block elements such as paragraphs are separated by a single line break,
        // not the default blank line.
        val htmlText = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
        // The parse and conversion run again on every recomposition; density is passed in because
        // absolute sizes in the spans must be converted to sp.
        val htmlTextAnnotatedString = spannableStringToAnnotatedString(
            htmlText,
            LocalDensity.current,
            colors
        )
        // The selection starts at the end of the parsed text and is then held in state, so taps
        // and selections survive recomposition while the value is rebuilt from html each time.
        var selection by remember { mutableStateOf(TextRange(htmlText.length)) }
        val value = TextFieldValue(htmlTextAnnotatedString, selection = selection)
        // The caller is called only when the text differs from the rendered text, so moving the
        // cursor updates the selection without notifying anyone. The text sent up has no markup:
        // with html "<b>Hi</b>" the field shows "Hi", and typing "!" reports "Hi!".
        BasicTextField(
            value = value,
            onValueChange = {
                selection = it.selection
                if (it.text != htmlTextAnnotatedString.text) {
                    // The caller is expected to feed a new html string back in; if it does not,
                    // the next recomposition rebuilds the value from the old html.
                    onValueChange(it.text)
                }
            },
            modifier,
            textStyle = style,
            cursorBrush = SolidColor(colors.colorCursor),
            decorationBox = { innerTextField ->
                TextFieldDecorationBox(
                    htmlTextAnnotatedString.text,
                    innerTextField,
                    decorationContent
                )
            }
        )
    } else {
        // Without tags the string is edited as-is, and BasicTextField's String overload keeps
        // track of the selection itself.
        BasicTextField(
            value = html,
            onValueChange = {
                onValueChange(it)
            },
            modifier,
            textStyle = style,
            cursorBrush = SolidColor(colors.colorCursor),
            decorationBox = { innerTextField ->
                TextFieldDecorationBox(
                    html,
                    innerTextField,
                    decorationContent
                )
            }
        )
    }
}

@Composable
@Preview
private fun HtmlTextFieldPreview() {
    // Sample markup for the preview, covering headers, paragraphs, inline styles, a link and sub-
    // and superscript.
    HtmlTextField(
        """<h1>Header</h1>
<p>Paragraph
<p style="color:red;">This is a red paragraph.</p> 
<div style="background: #ff0000;">Red bg</div>
<a href="https://google.com">Google</a>
<b> - Bold text</b>
<strong> - Important text</strong>
<i> - Italic text</i>
<em> - Emphasized text</em>
<mark> - Marked text</mark>
<small> - Smaller text</small>
<del> - Deleted text</del>
<ins> - Inserted text</ins>
<sub> - Subscript text</sub>
<sup> - Superscript text</sup>""",
        {}
    )
}

/**
 * Wraps the Material decoration box with fixed settings: always enabled, multi-line and
 * untransformed. The text argument decides whether the placeholder is shown, so callers pass the
 * visible text rather than the html. The interaction source is remembered so it stays the same
 * across recompositions.
 */
@Composable
internal fun TextFieldDecorationBox(
    text: String,
    innerTextField: @Composable () -> Unit,
    placeholder: @Composable () -> Unit
) {
    TextFieldDefaults.TextFieldDecorationBox(
        value = text,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = false,
        visualTransformation = VisualTransformation.None,
        interactionSource = remember { MutableInteractionSource() },
        placeholder = placeholder
    )
}

/**
 * For each styled range it adds a color span, a size span when a size is set, and at most one
 * StyleSpan. It uses INCLUSIVE_EXCLUSIVE, so text typed at a range's start joins the span but text
 * typed at its end does not.
 */
@Suppress("DEPRECATION")
private fun annotatedStringToSpanned(annotatedString: AnnotatedString): Spanned {
    val spannable = SpannableStringBuilder(annotatedString.text)
    val spanStyles = annotatedString.spanStyles
    for (spanStyle in spanStyles) {
        val item = spanStyle.item
        spannable.setSpan(ForegroundColorSpan(item.color.toArgb()), spanStyle.start, spanStyle.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        if (!item.fontSize.isUnspecified) {
            if (item.fontSize.isSp) {
                // The size is cut to a whole number, so 14.7 becomes 14. An em size of 1.5 becomes
                // RelativeSizeSpan(1.5).
                spannable.setSpan(AbsoluteSizeSpan(item.fontSize.value.toInt(), true), spanStyle.start, spanStyle.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            } else if (item.fontSize.isEm) {
                spannable.setSpan(RelativeSizeSpan(item.fontSize.value), spanStyle.start, spanStyle.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        // Only four weight and style pairs are mapped; an unset weight or style, or a weight such
        // as SemiBold, adds no StyleSpan.
        if (item.fontWeight == FontWeight.Normal && item.fontStyle == FontStyle.Normal) {
            spannable.setSpan(StyleSpan(Typeface.NORMAL), spanStyle.start, spanStyle.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else if (item.fontWeight == FontWeight.Bold && item.fontStyle == FontStyle.Normal) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), spanStyle.start, spanStyle.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else if (item.fontWeight == FontWeight.Bold && item.fontStyle == FontStyle.Italic) {
            spannable.setSpan(StyleSpan(Typeface.BOLD_ITALIC), spanStyle.start, spanStyle.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        } else if (item.fontWeight == FontWeight.Normal && item.fontStyle == FontStyle.Italic) {
            spannable.setSpan(StyleSpan(Typeface.ITALIC), spanStyle.start, spanStyle.end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
    // Copies the builder into an immutable Spanned.
    return SpannedString.valueOf(spannable)
}

/**
 * Copies the plain characters first, then replays each span onto the same start and end offsets,
 * in the order getSpans returns them. Asking for Any returns every span type, and the branches
 * below pick the ones they understand.
 */
private fun spannableStringToAnnotatedString(
    text: Spanned,
    density: Density,
    colors: HtmlTextFieldColors
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    builder.append(text.toString())

    val spans = text.getSpans(0, text.length, Any::class.java)
    for (span in spans) {
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.NORMAL -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Normal, fontStyle = FontStyle.Normal), start, end)
                Typeface.BOLD -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Normal), start, end)
                Typeface.ITALIC -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Normal, fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
            }
            is TypefaceSpan -> {
                // The span's family string is compared with the generic family names, such as
                // "monospace"; any other family falls back to the default font.
                val typefaceFamily = span.family
                val typefaceSpan = SpanStyle(fontFamily = when (typefaceFamily) {
                    FontFamily.SansSerif.name -> FontFamily.SansSerif
                    FontFamily.Serif.name -> FontFamily.Serif
                    FontFamily.Monospace.name -> FontFamily.Monospace
                    FontFamily.Cursive.name -> FontFamily.Cursive
                    else -> FontFamily.Default
                })
                builder.addStyle(typefaceSpan, start, end)
            }
            is AbsoluteSizeSpan -> {
                val sizeSpan = SpanStyle(fontSize =
                    with(density) {
                        // A dip size is a dp value and becomes sp divided by the font scale, so 16
                        // at fontScale 1.5 gives about 10.67sp and keeps the same on-screen size.
                        // Otherwise the size is in pixels: 48 at density 3 and fontScale 1 gives
                        // 16sp.
                        if (span.dip) {
                            Dp(span.size.toFloat()).toSp()
                        } else {
                            span.size.toSp()
                        }
                    }
                )
                builder.addStyle(sizeSpan, start, end)
            }
            is RelativeSizeSpan -> {
                // A factor of 1.5 becomes 1.5.em, scaling relative to the surrounding font size.
                val relativeSpan = SpanStyle(fontSize = span.sizeChange.em)
                builder.addStyle(relativeSpan, start, end)
            }
            is StrikethroughSpan -> {
                builder.addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, end)
            }
            is UnderlineSpan -> {
                builder.addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            }
            is SuperscriptSpan -> {
                builder.addStyle(SpanStyle(baselineShift = BaselineShift.Superscript), start, end)
            }
            is SubscriptSpan -> {
                builder.addStyle(SpanStyle(baselineShift = BaselineShift.Subscript), start, end)
            }
            is ForegroundColorSpan -> {
                builder.addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
            }
            is URLSpan -> {
                val url = span.url
                // The link target is kept as a "URL" string annotation, and the range is drawn
                // underlined in the configured link color. The field does not act on the
                // annotation itself.
                builder.addStringAnnotation("URL", url, start, end)
                builder.addStyle(SpanStyle(color = colors.colorLink, textDecoration = TextDecoration.Underline), start, end)
            }
            else -> {
                // Span types with no branch get an empty SpanStyle over their range, which changes
                // nothing visible.
                builder.addStyle(SpanStyle(), start, end)
            }
        }
    }

    return builder.toAnnotatedString()
}
