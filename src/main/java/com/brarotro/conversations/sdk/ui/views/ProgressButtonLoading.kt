/*
 * Loading look for ProgressButton: dark blue background, progress bar shown, text hidden, inner
 * button disabled.
 */
package com.brarotro.conversations.sdk.ui.views

object `ProgressButton$State$LOADING` : ButtonState(
    com.brarotro.conversations.common.R.color.cm_color_dark_blue /* bgColor */,
    false /* isEnabledButton */,
    true /* isVisibleProgressBar */,
    false /* isVisibleText */,
) {
    /**
     * Equality is by type, like the other state objects.
     */
    override fun equals(other: Any?): Boolean = this === other || other is `ProgressButton$State$LOADING`

    override fun hashCode(): Int = -2097018024

    override fun toString(): String = "LOADING"
}
