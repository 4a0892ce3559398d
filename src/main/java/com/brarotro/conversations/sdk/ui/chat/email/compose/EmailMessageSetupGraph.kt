/*
 * Renders the message-setup destination. Inside a nested graph, the setup view model is scoped to
 * the parent graph's back stack entry, so every destination in that graph that asks for this class
 * gets one instance. SearchEmailsGraph resolves its view model the same way. Without a parent
 * route, the default owner is used. Route navigation reaches the screen as a lambda.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.brarotro.conversations.sdk.ui.chat.email.EmailChatViewModelFactory
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupScreen
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupViewModel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel

internal class EmailMessageSetupGraph(
    private val controller: NavController,
    private val factory: EmailChatViewModelFactory,
    private val viewModel: EmailMessageSharedViewModel,
    private val onBack: () -> Unit,
    private val onFinish: () -> Unit,
) {
    @Composable
    fun composeContent(backStackEntry: NavBackStackEntry) {
        val templateGraphRoute = backStackEntry.destination.parent?.route
        val viewModel: EmailMessageSetupViewModel = if (templateGraphRoute == null) {
            viewModel(factory = this.factory)
        } else {
            viewModel(
                viewModelStoreOwner = remember(key1 = backStackEntry) {
                    controller.getBackStackEntry(route = templateGraphRoute)
                },
                factory = this.factory,
            )
        }
        val onNavigate = { route: String -> navigateToRoute(controller, route) }

        EmailMessageSetupScreen(
            viewModel,
            this.viewModel,
            onBack,
            onFinish,
            onNavigate,
        )
    }

    companion object {
        private fun navigateToRoute(controller: NavController, route: String) {
            controller.navigate(route = route)
        }
    }
}
