/*
 * Extends Material snackbar data with a snackbar type and an optional second action.
 */
package com.brarotro.conversations.sdk.ui.compose.bepo

import androidx.compose.material3.SnackbarData

interface BepoSnackbarData : SnackbarData {
    val snackbarType: SnackbarType

    val secondActionLabel: String?

    fun performSecondAction()
}
