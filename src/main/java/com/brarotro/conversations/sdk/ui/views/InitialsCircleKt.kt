/*
 * Applies a style's text, border and background colors to the circle.
 */
package com.brarotro.conversations.sdk.ui.views

internal fun InitialsCircle.setStyle(style: InitialsCircleStyle) {
    setTextColor(style.textColor)
    setBorderColor(style.borderColor)
    setBgColor(style.backgroundColor)
}
