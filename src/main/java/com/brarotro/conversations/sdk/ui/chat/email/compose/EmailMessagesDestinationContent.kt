/*
 * Shows the email message list for one navigation destination. Its EmailMessagesViewModel is
 * resolved from the current Compose ViewModelStoreOwner using the shared factory. The shared view
 * model and the event callback supplied by the caller are passed through unchanged. Route strings
 * emitted by the list go straight to the NavHostController. renderMessages is an extension on
 * AnimatedContentScope, so it must be called within such a scope.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.brarotro.conversations.sdk.ui.chat.email.EmailChatEvent
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatViewModelFactory
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessages
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesViewModel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel

class EmailMessagesDestinationContent(
    private val factory: EmailChatViewModelFactory,
    private val model: EmailMessageSharedViewModel,
    private val function: (EmailChatEvent) -> Unit,
    private val controller: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.renderMessages(entry: NavBackStackEntry) {
        // Fails with IllegalStateException when no owner is in scope. Inside a NavHost destination
        // the owner is the back stack entry, so the view model is scoped to that destination.
        val owner =
            checkNotNull(LocalViewModelStoreOwner.current) {
                "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
            }
        // Reuses the owner's default creation extras when it offers them, matching what
        // viewModel() picks on its own; otherwise no extras are given.
        val extras =
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        // The factory's create() runs only when the owner's store has no EmailMessagesViewModel
        // yet; later recompositions get the stored instance.
        val messagesModel =
            viewModel<EmailMessagesViewModel>(
                viewModelStoreOwner = owner,
                factory = factory,
                extras = extras,
            )
        val navigate: (String) -> Unit = { route: String -> controller.navigate(route) }

        EmailMessages(
            viewModel = messagesModel,
            sharedViewModel = model,
            onEvent = function,
            onNavigate = navigate,
        )
    }
}
