/*
 * The outcome that showSnackbarNow maps to the first callback, the second callback, or neither.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

enum class BepoSnackbarResult {
    Dismissed,
    FirstActionPerformed,
    SecondActionPerformed,
}
