/*
 * The navigation host calls the instance as a composable with the back-stack entry. It reads the
 * route argument, converts it to a SearchEmailType and shows the search screen. The view model
 * comes from the constructor rather than from the entry, so every route this instance renders uses
 * the one model given at construction.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.search.SearchEmailsScreen
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup.search.SearchEmailType

/**
 * Content of the searchEmails/{type} route, in the form of CreateEmailRouteContent: the search
 * screen for the recipient field named by the route's "type" argument (a SearchEmailType name),
 * sharing the create-email view model; back pops the route.
 */
internal class SearchEmailsRouteContent(
    private val viewModel: CreateEmailConversationViewModel,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing or unknown argument throws, as the route always carries one.
        val type = SearchEmailType.valueOf(entry.arguments?.getString("type")!!)
        // onBack pops only this route, which brings back the screen below it on the back stack.
        SearchEmailsScreen(
            model = viewModel,
            type = type,
            onBack = { navController.popBackStack() },
        )
    }
}
