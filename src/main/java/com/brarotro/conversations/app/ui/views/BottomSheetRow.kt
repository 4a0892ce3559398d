/*
 * One chooser entry: identifiers are compared with equals when a row is selected.
 */
package com.brarotro.conversations.app.ui.views

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

data class BottomSheetRow<T>(
    val text: String,
    val identifier: T,
    val smallIcon: Drawable?,
    @ColorInt
    val smallIconTint: Int? = null,
    val bigIcon: Drawable? = null
)
