package com.brarotro.conversations.sdk.ui.views

/**
 * Gray background with text and progress hidden, and the inner button disabled.
 */
object `ProgressButton$State$DISABLED` : ButtonState(
    com.brarotro.conversations.common.R.color.cm_color_light_gray /* bgColor */,
    false /* isEnabledButton */,
    false /* isVisibleProgressBar */,
    false /* isVisibleText */,
) {
    override fun equals(other: Any?): Boolean = this === other || other is `ProgressButton$State$DISABLED`

    override fun hashCode(): Int = 2136626112

    override fun toString(): String = "DISABLED"
}
