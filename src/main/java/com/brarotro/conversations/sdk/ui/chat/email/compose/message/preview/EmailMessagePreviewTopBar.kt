/*
 * Draws the top bar of the email message preview from a preview type and a back callback. It keeps
 * no state, so every invoke redraws from those two values.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import unnamed.getSurfaceColor

/**
 * Top bar of the message preview: the preview type as title and a back button, flat on the theme
 * surface color.
 */
internal class EmailMessagePreviewTopBar(
    private val type: EmailMessagePreviewType,
    private val onBack: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // No actions slot is given, so the bar holds only the back button and the title. The title
        // resolves type.label through stringResource, so it follows the current configuration.
        TopAppBar(
            title = { Text(text = stringResource(type.label)) },
            navigationIcon = { BepoButton.Nav.Back(onClick = onBack) },
            backgroundColor = getSurfaceColor(BepoTheme),
            contentColor = BepoTheme.colors.material.onSurface,
            elevation = 0.dp,
        )
    }
}
