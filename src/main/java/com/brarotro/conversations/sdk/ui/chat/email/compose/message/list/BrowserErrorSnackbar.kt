/*
 * Turns a failure to open a browser into a danger snackbar. Its text is read from string resources
 * through the held Context each time the snackbar is invoked.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import android.content.Context
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.showDangerSnackbarNow

/**
 * Shows a snackbar for "unable to open browser".
 */
internal class BrowserErrorSnackbar(
    private val snackbarHostState: BepoSnackbarHostState,
    private val context: Context,
) {

    suspend operator fun invoke() {
        snackbarHostState.showDangerSnackbarNow(context.getString(R.string.unable_to_open_browser))
    }
}
