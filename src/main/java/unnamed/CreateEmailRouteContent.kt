/*
 * Packages what the email conversation creation screen needs into a callable object, so a
 * navigation graph can render that screen for an animated destination with a single invoke call.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationScreen
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.email.CreateEmailConversationViewModel
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs

internal class CreateEmailRouteContent(
    private val viewModel: CreateEmailConversationViewModel,
    private val onBack: () -> Unit,
    private val navController: NavHostController,
    private val onAction: (ConversationChatFragmentArgs) -> Unit,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The animation scope and back stack entry go unused; route requests coming from the
        // screen are handed to the stored navigation controller.
        CreateEmailConversationScreen(
            viewModel,
            onBack,
            { route -> navController.navigate(route) },
            onAction,
        )
    }
}
