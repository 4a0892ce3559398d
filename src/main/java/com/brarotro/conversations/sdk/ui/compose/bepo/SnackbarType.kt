/*
 * Defines a fixed set of four snackbar kinds, ordered by declaration.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

enum class SnackbarType {
    Danger,
    Success,
    Info,
    Warning
}
