/*
 * Draws a themed material3 Snackbar whose border takes the color of the ToastType mapped from the
 * given SnackbarType, and fills it with BepoToastContent showing the message and up to two action
 * buttons. The two extension functions turn the data's action labels into optional composable
 * slots, giving null when a label is missing so no button is drawn. The preview builds a fixed
 * data object with no-op callbacks.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

@Composable
fun BepoSnackbar(
    snackbarData: BepoSnackbarData,
    snackbarType: SnackbarType,
    modifier: Modifier = Modifier,
    shape: Shape = BepoTheme.shapes.material.small,
    backgroundColor: Color = BepoTheme.colors.backgroundPrimary,
    contentColor: Color = BepoTheme.colors.textPrimary,
    elevation: Dp = 6.dp,
) {
    // The when yields a value, so it must cover every SnackbarType; the resulting ToastType sets
    // both the border color and the content styling.
    val toastType = when (snackbarType) {
        SnackbarType.Danger -> ToastType.Danger
        SnackbarType.Success -> ToastType.Success
        SnackbarType.Info -> ToastType.Info
        SnackbarType.Warning -> ToastType.Warning
    }

    // Padding comes first in the chain, so the border and shadow are drawn inside the 12dp margin
    // rather than around it.
    Snackbar(
        modifier = modifier
            .padding(12.dp)
            .border(BorderStroke(width = 1.dp, color = toastType.color()), shape = shape)
            .shadow(
                elevation = elevation
            ),
        shape = shape,
        containerColor = backgroundColor,
        contentColor = contentColor
    ) {
        // The first slot comes from visuals.actionLabel and the second from secondActionLabel;
        // either is null when its label is absent.
        BepoToastContent(
            message = snackbarData.visuals.message,
            type = toastType,
            actionSlot = snackbarData.firstAction(),
            dismissSlot = snackbarData.secondAction(),
        )
    }
}


@Composable
@Preview
private fun BepoSnackbarPreview() {
    // This data reports Danger, but the call below passes Info, and the border follows the
    // parameter, so the preview shows Info. The "Action" label yields one button, and the null
    // second label yields no dismiss slot.
    val snackbarData = object : BepoSnackbarData {
        override val snackbarType: SnackbarType
            get() = SnackbarType.Danger
        override val visuals: SnackbarVisuals
            get() = PreviewSnackbarVisuals()

        override val secondActionLabel: String?
            get() = null

        override fun dismiss() { /* no-op */
        }

        override fun performAction() { /* no-op */
        }

        override fun performSecondAction() { /* no-op */
        }
    }

    BepoTheme {
        BepoSnackbar(
            snackbarData = snackbarData,
            snackbarType = SnackbarType.Info,
        )
    }
}

/**
 * The click lambda is remembered with the data object as key, so a new data instance gets a fresh
 * callback that calls its own performAction.
 */
internal fun BepoSnackbarData.firstAction(): @Composable (() -> Unit)? =
    visuals.actionLabel?.let {
        @Composable {
            BepoButton.Tertiary(text = it, onClick = remember(this) { { performAction() } })
        }
    }

/**
 * This mirrors firstAction, but it reads secondActionLabel and calls performSecondAction.
 */
internal fun BepoSnackbarData.secondAction(): @Composable (() -> Unit)? =
    secondActionLabel?.let {
        @Composable {
            BepoButton.Tertiary(text = it, onClick = remember(this) { { performSecondAction() } })
        }
    }
