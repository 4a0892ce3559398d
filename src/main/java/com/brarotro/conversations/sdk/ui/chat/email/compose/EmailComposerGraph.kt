/*
 * Renders the email composer destination. It builds a composer view model from the factory and
 * passes it to EmailComposerScreen together with the shared message view model held by the class.
 * Back navigation and the jump to the message-setup graph are passed in as lambdas, so the screen
 * never touches the NavController.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.brarotro.conversations.sdk.ui.chat.email.EmailChatEvent
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatViewModelFactory
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerScreen
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.composer.EmailComposerViewModel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel

internal class EmailComposerGraph(
    private val factory: EmailChatViewModelFactory,
    private val viewModel: EmailMessageSharedViewModel,
    private val onBack: (() -> Unit)?,
    private val controller: NavController,
    private val onEvent: (EmailChatEvent) -> Unit,
) {
    @Composable
    fun composeContent(backStackEntry: NavBackStackEntry) {
        // This local shadows the shared-view-model property, so the property is reached as
        // this.viewModel below. The instance is scoped to the current view model store owner.
        val viewModel: EmailComposerViewModel = viewModel(factory = factory)
        val onBackNavigation = { navigateBackOrInvoke(onBack, controller) }
        val onMessageSetupNavigation = { navigateToMessageSetup(controller) }

        EmailComposerScreen(
            viewModel,
            this.viewModel,
            onBackNavigation,
            onMessageSetupNavigation,
            onEvent,
        )
    }

    companion object {
        private fun navigateBackOrInvoke(
            onBack: (() -> Unit)?,
            controller: NavController,
        ) {
            // Because invoke returns Unit, which is never null, navigateUp runs only when no
            // onBack callback was given.
            onBack?.invoke() ?: controller.navigateUp()
        }

        private fun navigateToMessageSetup(controller: NavController) =
            controller.navigate(EmailChatDestination.MessageSetupGraph.route)
    }
}
