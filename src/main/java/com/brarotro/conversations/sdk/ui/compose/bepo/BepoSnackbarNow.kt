/*
 * Extension functions on BepoSnackbarHostState that show a snackbar straight away, replacing any
 * visible one, and then run the caller's callback for whichever action the user picked. The four
 * typed variants only fix snackbarType and forward to showSnackbarNow. That function dismisses the
 * current snackbar, suspends in showSnackbar until a result arrives, and maps that result to
 * action or secondAction. The default duration depends only on the labels, not on the lambdas.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.material3.SnackbarDuration

/**
 * Example: showDangerSnackbarNow("Failed") gets Short, while adding actionLabel = "Retry" gets
 * Indefinite, so a snackbar with a button stays until it is acted on or dismissed.
 */
suspend fun BepoSnackbarHostState.showDangerSnackbarNow(
    message: String,
    actionLabel: String? = null,
    action: (() -> Unit)? = null,
    secondActionLabel: String? = null,
    secondAction: (() -> Unit)? = null,
    duration: SnackbarDuration = if (actionLabel == null && secondActionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
) = showSnackbarNow(
    message = message,
    snackbarType = SnackbarType.Danger,
    actionLabel = actionLabel,
    action = action,
    secondActionLabel = secondActionLabel,
    secondAction = secondAction,
    duration = duration,
)

suspend fun BepoSnackbarHostState.showInfoSnackbarNow(
    message: String,
    actionLabel: String? = null,
    action: (() -> Unit)? = null,
    secondActionLabel: String? = null,
    secondAction: (() -> Unit)? = null,
    duration: SnackbarDuration = if (actionLabel == null && secondActionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
) = showSnackbarNow(
    message = message,
    snackbarType = SnackbarType.Info,
    actionLabel = actionLabel,
    action = action,
    secondActionLabel = secondActionLabel,
    secondAction = secondAction,
    duration = duration,
)

suspend fun BepoSnackbarHostState.showSnackbarNow(
    message: String,
    snackbarType: SnackbarType,
    actionLabel: String? = null,
    action: (() -> Unit)? = null,
    secondActionLabel: String? = null,
    secondAction: (() -> Unit)? = null,
    duration: SnackbarDuration = if (actionLabel == null && secondActionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
): BepoSnackbarResult? {
    // Dismissing first lets the new snackbar show at once instead of waiting in the host state's
    // queue until the current one ends.
    snackbarHostState.currentSnackbarData?.dismiss()
    val result = showSnackbar(
        message = message,
        snackbarType = snackbarType,
        firstActionLabel = actionLabel,
        secondActionLabel = secondActionLabel,
        duration = duration,
    )
    // A Dismissed or null result runs no callback, and a missing lambda for a pressed action is
    // skipped.
    when (result) {
        BepoSnackbarResult.FirstActionPerformed -> action?.invoke()
        BepoSnackbarResult.SecondActionPerformed -> secondAction?.invoke()
        else -> {
            // When snackbar is dismissed, do nothing...
        }
    }
    // The result is returned as well, so callers can react to a dismissal that no callback covers.
    return result
}

suspend fun BepoSnackbarHostState.showSuccessSnackbarNow(
    message: String,
    actionLabel: String? = null,
    action: (() -> Unit)? = null,
    secondActionLabel: String? = null,
    secondAction: (() -> Unit)? = null,
    duration: SnackbarDuration = if (actionLabel == null && secondActionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
) = showSnackbarNow(
    message = message,
    snackbarType = SnackbarType.Success,
    actionLabel = actionLabel,
    action = action,
    secondActionLabel = secondActionLabel,
    secondAction = secondAction,
    duration = duration,
)

suspend fun BepoSnackbarHostState.showWarningSnackbarNow(
    message: String,
    actionLabel: String? = null,
    action: (() -> Unit)? = null,
    secondActionLabel: String? = null,
    secondAction: (() -> Unit)? = null,
    duration: SnackbarDuration = if (actionLabel == null && secondActionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite,
) = showSnackbarNow(
    message = message,
    snackbarType = SnackbarType.Warning,
    actionLabel = actionLabel,
    action = action,
    secondActionLabel = secondActionLabel,
    secondAction = secondAction,
    duration = duration,
)
