/*
 * Shows the message preview for a navigation entry by passing the shared message view model, a
 * preview type and the dismiss callback to EmailMessagePreviewScreen.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.EmailMessagePreviewScreen
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.EmailMessagePreviewType
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel

internal class EmailMessagePreviewDialog(
    private val type: EmailMessagePreviewType,
    private val viewModel: EmailMessageSharedViewModel,
    private val onDismiss: () -> Unit,
) {
    @Composable
    fun composeContent(backStackEntry: NavBackStackEntry) {
        EmailMessagePreviewScreen(
            viewModel,
            backStackEntry.arguments?.getString("type")
                ?.let { EmailMessagePreviewType.valueOf(it) }
                ?: type,
            onDismiss,
        )
    }
}
