/*
 * Draws the close icon used as the preview top bar's navigation button, tinted with the theme's
 * primary text colour. Each tap invokes onClose.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

@Composable
internal fun MacroPreviewCloseButton(onClose: () -> Unit) {
    IconButton(onClick = onClose) {
        // contentDescription is null, so accessibility services get no label for this icon.
        Icon(
            painter = painterResource(R.drawable.cm_ic_close),
            contentDescription = null,
            tint = BepoTheme.colors.textPrimary,
            modifier = Modifier,
        )
        return@IconButton
    }
}
