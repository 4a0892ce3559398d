/*
 * Shows a modal dialog with an optional title, an optional message and up to two text buttons,
 * styled from BepoTheme colors and typography. A back press or a tap outside dismisses it only
 * when isDismissible is true, and either one calls onCancelClick. Button taps call only their own
 * callbacks and do not close the dialog, so the caller must stop composing it. Buttons are either
 * stacked at full width or placed side by side in one 56dp row, and the previews below show these
 * variants.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * Each null text parameter leaves its element out entirely. The secondary button uses the Danger
 * style unless secondaryType says otherwise.
 */
@Composable
fun BepoDialog(
    title: String? = null,
    message: String? = null,
    secondaryText: String? = null,
    primaryText: String? = null,
    secondaryType: ButtonType = ButtonType.Danger,
    primaryType: ButtonType = ButtonType.Normal,
    isFullWidth: Boolean = false,
    isDismissible: Boolean = true,
    showDivider: Boolean = true,
    onCancelClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onPrimaryClick: () -> Unit = {},
    shape: Shape = RoundedCornerShape(4.dp),
) {
    // With isDismissible false, neither back press nor an outside tap triggers onDismissRequest,
    // so onCancelClick is then never called from here.
    Dialog(
        onDismissRequest = { onCancelClick() },
        properties = DialogProperties(
            dismissOnBackPress = isDismissible,
            dismissOnClickOutside = isDismissible,
        )
    ) {
        // Clip runs before background so the fill follows the rounded shape; in the reverse order
        // the background would paint square corners.
        Column(
            modifier = Modifier
                .clip(shape)
                .background(BepoTheme.colors.backgroundPrimary)
        ) {
            // Title and message
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 24.dp, bottom = 24.dp)
            ) {
                // A null title draws nothing and takes no space.
                title?.let {
                    Text(
                        text = it,
                        style = BepoTheme.typography.headingMdRegular,
                        color = BepoTheme.colors.textPrimary
                    )
                }

                // The 16dp top padding applies even without a title, so the message then sits 40dp
                // below the top edge (24 plus 16).
                message?.let {
                    Text(
                        modifier = Modifier.padding(top = 16.dp),
                        text = it,
                        style = BepoTheme.typography.textMdRegular,
                        color = BepoTheme.colors.textPrimary,
                    )
                }
            }

            // The divider does not depend on the buttons, so a dialog with no buttons still ends
            // with a divider line.
            if (showDivider) {
                HorizontalDivider(color = BepoTheme.colors.borderPrimary)
            }

            // Buttons
            if (secondaryText != null || primaryText != null) {
                // The full-width layout stacks the buttons 12dp apart inside 16dp padding, with
                // the secondary button always above the primary one.
                if (isFullWidth) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        secondaryText?.let {
                            BepoButton.Tertiary(
                                type = secondaryType,
                                modifier = Modifier.fillMaxWidth(),
                                text = it,
                                onClick = onSecondaryClick
                            )
                        }

                        primaryText?.let {
                            BepoButton.Tertiary(
                                type = primaryType,
                                modifier = Modifier.fillMaxWidth(),
                                text = it,
                                onClick = onPrimaryClick
                            )
                        }
                    }
                } else {
                    // Each present button gets weight 1f, so two buttons split the row evenly and
                    // a single button fills the whole row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        secondaryText?.let {
                            BepoButton.Tertiary(
                                type = secondaryType,
                                modifier = Modifier.weight(1f),
                                text = it,
                                onClick = onSecondaryClick
                            )
                        }

                        // The vertical separator appears only when both buttons exist, so a lone
                        // button has no stray line.
                        if (secondaryText != null && primaryText != null) {
                            VerticalDivider(color = BepoTheme.colors.borderPrimary)
                        }

                        primaryText?.let {
                            BepoButton.Tertiary(
                                type = primaryType,
                                modifier = Modifier.weight(1f),
                                text = it,
                                onClick = onPrimaryClick
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Previews the default side-by-side row with both buttons.
 */
@Composable
@Preview(showBackground = true)
fun BepoDialogPreview() {
    BepoTheme {
        BepoDialog(
            title = "Title",
            message = "Message goes here",
            primaryText = "Primary",
            secondaryText = "Secondary",
            isFullWidth = false,
            showDivider = true,
            onCancelClick = {},
            onSecondaryClick = {},
            onPrimaryClick = {},
        )
    }
}

/**
 * Previews the stacked full-width button layout.
 */
@Composable
@Preview(showBackground = true)
fun BepoDialogPreviewButtonOnNewLine() {
    BepoTheme {
        BepoDialog(
            title = "Title",
            message = "Message goes here",
            primaryText = "Primary",
            secondaryText = "Secondary",
            isFullWidth = true,
            showDivider = true,
            onCancelClick = {},
            onSecondaryClick = {},
            onPrimaryClick = {},
        )
    }
}

/**
 * Previews the case with no buttons, where only the content and the trailing divider are drawn.
 */
@Composable
@Preview(showBackground = true)
fun BepoDialogWithoutButtonsPreview() {
    BepoTheme {
        BepoDialog(
            title = "Title",
            message = "Message goes here",
            primaryText = null,
            secondaryText = null,
            isFullWidth = false,
            showDivider = true,
            onCancelClick = {},
            onSecondaryClick = {},
            onPrimaryClick = {},
        )
    }
}

/**
 * Previews the case with no title, where the message keeps its extra top padding.
 */
@Composable
@Preview(showBackground = true)
fun BepoDialogWithoutTitlePreview() {
    BepoTheme {
        BepoDialog(
            title = null,
            message = "Message goes here",
            primaryText = "Primary",
            secondaryText = "Secondary",
            isFullWidth = false,
            showDivider = true,
            onCancelClick = {},
            onSecondaryClick = {},
            onPrimaryClick = {},
        )
    }
}
