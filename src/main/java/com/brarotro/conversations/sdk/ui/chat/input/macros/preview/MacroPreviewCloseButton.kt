package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoIcon
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

@Composable
internal fun MacroPreviewCloseButton(onClose: () -> Unit) {
    // The whole button area, not just the icon, handles the tap.
    IconButton(onClick = onClose) {
        // The modifier is empty because sizing and the touch target come from the IconButton.
        BepoIcon(
            iconId = R.drawable.iw_ic_close,
            tint = BepoTheme.colors.textBase,
            modifier = Modifier,
        )
        return@IconButton
    }
}
