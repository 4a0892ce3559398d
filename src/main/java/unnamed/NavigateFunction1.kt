/*
 * Turns a route string into a navigation on controller, with kind choosing the behaviour.
 */
package unnamed

import androidx.navigation.NavHostController
import com.brarotro.conversations.app.ui.compose.screens.twofactor.TwoFactorScreen
import com.brarotro.conversations.sdk.ui.chat.email.compose.EmailMessagesDestinationContent

/**
 * Navigation callback taking a route; [kind] selects the navigation performed.
 */
class NavigateFunction1(
    val controller: NavHostController,
    val kind: Int
) : (String) -> Any? {

    override fun invoke(route: String): Any? {
        // Kind 0 navigates to route, and 1 ignores route and opens the TOTP code screen; both
        // return Unit. Any other kind returns the result of openDestination.
        when (kind) {
            0 -> {
                controller.navigate(route)
                return Unit
            }
            1 -> {
                controller.navigate(TwoFactorScreen.TotpCode.route)
                return Unit
            }
            else -> return EmailMessagesDestinationContent.openDestination(controller, route)
        }
    }
}
