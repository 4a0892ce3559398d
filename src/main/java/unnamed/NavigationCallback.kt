/*
 * Runs one of two navigation actions on a CreateConversationFragment, chosen by type, and returns
 * Unit on every path.
 */
package unnamed

import android.content.Intent
import androidx.navigation.fragment.findNavController
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragmentArgs
import com.brarotro.conversations.app.ui.conversations.create.CreateConversationFragment
import com.brarotro.conversations.app.utils.navigateSafely

class NavigationCallback(val fragment: CreateConversationFragment, val type: Int) : Function1<Any?, Any?> {

    override fun invoke(argument: Any?): Any? {
        when(type) {
            // Type 0 expects ConversationChatFragmentArgs and navigates to the chat deeplink
            // destination with them as a bundle.
            0 -> fragment.findNavController().navigateSafely(
                R.id.goToConversationChatDeeplink,
                (argument as ConversationChatFragmentArgs).toBundle(),
            )

            else -> {
                // Every other type expects an Intent. It pops the current destination first, then
                // starts the activity from the fragment.
                argument as Intent
                fragment.findNavController().navigateUp()
                fragment.startActivity(argument)
            }
        }
        return Unit
    }
}
