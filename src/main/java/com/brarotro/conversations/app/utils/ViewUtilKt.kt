/*
 * Adds view helpers for RTL alignment, enabled-state looks, theme-resolved ripple and progress
 * drawables, EditText line modes, and bold or normal text. The JvmName makes the Java class
 * ViewUtilKt rather than the default ViewUtilKtKt.
 */
@file:JvmName("ViewUtilKt")

package com.brarotro.conversations.app.utils

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.getDrawableOrThrow
import android.graphics.drawable.Drawable

fun EditText.alignRtl() {
    if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
        gravity = Gravity.RIGHT
    }
}

fun View.applyAlpha(isEnabled: Boolean) {
    alpha = if (isEnabled) 1f else 0.6f
}

fun ImageView.enableRippleImageView(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    isClickable = isEnabled
    isFocusable = isEnabled
}

/**
 * Small progress bar.
 */
fun Context.getProgressBarDrawable(): Drawable {
    val value = TypedValue()
    // Because references are left unresolved, value.data holds the small progress bar's style
    // reference, which the next step reads as a style.
    theme.resolveAttribute(android.R.attr.progressBarStyleSmall, value, false)

    val secondStepArray = obtainStyledAttributes(value.data, intArrayOf(android.R.attr.indeterminateDrawable))
    // Throws if that style defines no indeterminate drawable. The array is recycled only after the
    // drawable has been read.
    val drawable = secondStepArray.getDrawableOrThrow(0)
    secondStepArray.recycle()

    return drawable
}

fun EditText.setInputMultiline(
    lines: Int,
    flags: Int = InputType.TYPE_NULL,
) {
    maxLines = lines
    isVerticalScrollBarEnabled = true
    isHorizontalScrollBarEnabled = false
    // With the default TYPE_NULL (0), inputType ends up as just the multi-line flag.
    inputType = flags or InputType.TYPE_TEXT_FLAG_MULTI_LINE
}

fun EditText.setInputSingleLine(
    flags: Int = InputType.TYPE_NULL,
) {
    setLines(1)
    maxLines = 1
    setHorizontallyScrolling(true)
    isHorizontalScrollBarEnabled = true
    isVerticalScrollBarEnabled = false
    isSingleLine = true
    inputType = flags
}

fun View.setRipple() {
    val outValue = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
    setBackgroundResource(outValue.resourceId)
}

fun TextView.typefaceBold() {
    setTypeface(typeface, Typeface.BOLD)
}

fun TextView.typefaceNormal() {
    // Passing the old typeface with NORMAL alone would keep a bold family, so a normal variant is
    // derived first.
    setTypeface(Typeface.create(typeface, Typeface.NORMAL), Typeface.NORMAL)
}
