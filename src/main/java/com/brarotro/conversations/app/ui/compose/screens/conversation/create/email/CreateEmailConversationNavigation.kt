/*
 * Hosts the create-email flow as a two-destination NavHost that starts on the create screen. Both
 * destinations get the same view model and nav controller, so state set on the search screen
 * remains visible after navigating back.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.email

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import unnamed.CreateEmailRouteContent
import unnamed.SearchEmailsRouteContent

@Composable
fun CreateEmailConversationNavigationHost(
    onBack: () -> Unit,
    openConversation: (ConversationChatFragmentArgs) -> Unit
) {
    val navController = rememberNavController()
    // Obtained outside the NavHost, so it is scoped to the enclosing owner rather than to a back
    // stack entry, and both destinations share one instance.
    val viewModel: CreateEmailConversationViewModel = hiltViewModel()
    NavHost(
        navController = navController,
        startDestination = CreateEmailConversationNavigationRoute.CREATE_EMAIL.route
    ) {
        composable(CreateEmailConversationNavigationRoute.CREATE_EMAIL.route) {
            CreateEmailRouteContent(viewModel, onBack, navController, openConversation)(this, it)
        }

        // The "type" argument is declared as a string to match the {type} placeholder that typeArg
        // fills with an enum name.
        composable(
            route = CreateEmailConversationNavigationRoute.SEARCH_EMAILS.route,
            arguments = listOf(
                navArgument("type") { type = NavType.StringType }
            )
        ) {
            SearchEmailsRouteContent(viewModel, navController)(this, it)
        }
    }
}
