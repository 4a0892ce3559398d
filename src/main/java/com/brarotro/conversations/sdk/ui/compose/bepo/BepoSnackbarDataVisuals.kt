/*
 * Adapts a BepoSnackbarDataImpl into material3 SnackbarVisuals by copying its first action label,
 * duration and message once at construction, with the dismiss action always off.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

internal class BepoSnackbarDataVisuals(
    snackbarData: BepoSnackbarDataImpl,
) : SnackbarVisuals {
    override val actionLabel: String? = snackbarData.firstActionLabel
    override val duration: SnackbarDuration = snackbarData.duration
    override val message: String = snackbarData.message
    override val withDismissAction: Boolean = false
}
