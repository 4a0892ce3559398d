/*
 * Holds an optional text size, color and typeface style, and applies only the values that are set
 * to a TextView. The nested Builder reads each value from a TypedArray of styled attributes,
 * falling back to the given default. build() then copies whatever was read into an immutable
 * TextStyle; values never read stay null and apply skips them.
 */
package com.brarotro.conversations.sdk.ui.style

import android.graphics.Typeface
import android.content.res.TypedArray
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.annotation.StyleableRes
import androidx.compose.runtime.Immutable

@Immutable
public data class TextStyle(
    @Px
    public val size: Int? = null,
    @ColorInt
    public val color: Int? = null,
    public val style: Typeface? = null,
) {
    public fun apply(textView: TextView) {
        size?.let { textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
        color?.let(textView::setTextColor)
        // Keeps the view's current typeface family and takes only the style flags, such as bold or
        // italic, from the stored typeface.
        style?.let { textView.setTypeface(textView.typeface, it.style) }
    }

    public class Builder(private val array: TypedArray) {
        @Px
        private var size: Int? = null

        @ColorInt
        private var color: Int? = null
        private var style: Typeface? = null

        public fun build(): TextStyle {
            return TextStyle(size, color, style)
        }

        public fun size(@StyleableRes ref: Int, @Px defValue: Int): Builder = apply {
            size = array.getDimensionPixelSize(ref, defValue)
        }

        public fun color(@StyleableRes ref: Int, @ColorInt defValue: Int): Builder = apply {
            color = array.getColor(ref, defValue)
        }

        public fun style(@StyleableRes ref: Int, defValue: Int): Builder = apply {
            // getInt yields a style flag number, and defaultFromStyle maps it to a system default
            // typeface; apply later uses only its style.
            style = Typeface.defaultFromStyle(array.getInt(ref, defValue))
        }
    }
}
