/*
 * Draws the top app bar of a dialog that shows the FileUpload held in fileHolder. The back button
 * is wired to onBack and a save action to onActionsClick. No state is kept here; each call of
 * invoke reads the file from the holder again.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item

import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.sdk.models.messages.FileUpload
import com.brarotro.conversations.sdk.ui.compose.ImmutableHolder
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import unnamed.getSurfaceColor

/**
 * Top bar of the image dialog. It shows the file name as title, a back button, and an action that
 * calls onActionsClick.
 */
internal class ImageDialogTopBar(
    private val fileHolder: ImmutableHolder<FileUpload>,
    private val onBack: () -> Unit,
    private val onActionsClick: () -> Unit,
) {

    /**
     * A file with no name gives an empty title instead of failing. A TopAppBarSaveAction is made
     * from onActionsClick on each composition, and its Content runs inside the bar's actions row.
     */
    @Composable
    operator fun invoke() {
        // Both bar colors are read from the theme on each run, so a theme change recolors the
        // bar. An elevation of 0 keeps the bar flat against the surface color.
        TopAppBar(
            title = {
                Text(
                    text = fileHolder.value.fileName ?: "",
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            },
            navigationIcon = { BepoButton.Nav.Back(onClick = onBack) },
            actions = {
                with(TopAppBarSaveAction(onActionsClick)) { Content() }
            },
            backgroundColor = getSurfaceColor(BepoTheme),
            contentColor = BepoTheme.colors.material.onSurface,
            elevation = 0.dp,
        )
    }
}
