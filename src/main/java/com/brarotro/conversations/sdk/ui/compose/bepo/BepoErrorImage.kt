/*
 * Maps each panel illustration choice to the drawable resource that BepoError paints.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.annotation.DrawableRes
import com.brarotro.conversations.common.R

internal enum class BepoErrorImage(@DrawableRes val resId: Int) {
    Error(R.drawable.cm_ic_error_state),
    EmptyContent(R.drawable.cm_ic_empty_state)
}
