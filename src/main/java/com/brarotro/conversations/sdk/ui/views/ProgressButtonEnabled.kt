/*
 * Enabled look for ProgressButton: brand background, visible text, no progress bar, clickable
 * inner button.
 */
package com.brarotro.conversations.sdk.ui.views

object `ProgressButton$State$ENABLED` : ButtonState(
    com.brarotro.conversations.common.R.color.cm_color_brand /* bgColor */,
    true /* isEnabledButton */,
    false /* isVisibleProgressBar */,
    true /* isVisibleText */,
) {
    /**
     * Any instance of this type counts as equal.
     */
    override fun equals(other: Any?): Boolean = this === other || other is `ProgressButton$State$ENABLED`

    override fun hashCode(): Int = 251704669

    override fun toString(): String = "ENABLED"
}
