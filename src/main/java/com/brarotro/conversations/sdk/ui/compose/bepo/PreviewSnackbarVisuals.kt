/*
 * Fixed visuals for previews: a "Message" text, an "Action" label that makes the first button
 * appear, indefinite duration and no dismiss action.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

internal class PreviewSnackbarVisuals : SnackbarVisuals {
    override val message: String = "Message"
    override val actionLabel: String? = "Action"
    override val duration: SnackbarDuration = SnackbarDuration.Indefinite
    override val withDismissAction: Boolean = false
}
