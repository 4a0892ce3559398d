/*
 * Renders the email search screen for a navigation entry. The search type comes from the required
 * "type" argument. When the entry has a parent graph route, the setup view model is taken from
 * that graph's back stack entry, so it is the same instance the message-setup screen gets in that
 * graph. Back simply navigates up.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.brarotro.conversations.sdk.ui.chat.email.EmailChatViewModelFactory
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.EmailMessageSetupViewModel
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailType
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailsScreen

internal class SearchEmailsGraph(
    private val controller: NavController,
    private val factory: EmailChatViewModelFactory,
) {
    @Composable
    fun composeContent(backStackEntry: NavBackStackEntry) {
        // A missing argument throws IllegalStateException. A name matching no SearchEmailType
        // constant makes valueOf throw IllegalArgumentException. The route must therefore always
        // carry a valid type.
        val searchEmailType = backStackEntry.arguments?.getString("type")
            ?.let { SearchEmailType.valueOf(value = it) }
            ?: throw IllegalStateException("Missing EmailChatDestination.EmailsSearch type argument")
        val templatesGraphRoute = backStackEntry.destination.parent?.route
        val viewModel: EmailMessageSetupViewModel = if (templatesGraphRoute == null) {
            viewModel(factory = factory)
        } else {
            viewModel(
                viewModelStoreOwner = remember(key1 = backStackEntry) {
                    controller.getBackStackEntry(route = templatesGraphRoute)
                },
                factory = factory,
            )
        }
        val onBack = { navigateUp(controller) }

        SearchEmailsScreen(
            viewModel,
            searchEmailType,
            onBack,
        )
    }

    companion object {
        private fun navigateUp(controller: NavController) {
            controller.navigateUp()
        }
    }
}
