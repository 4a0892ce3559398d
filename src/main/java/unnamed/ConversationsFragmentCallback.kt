/*
 * Routes one untyped argument to one of four ConversationsFragment handlers, chosen by the integer
 * fixed at construction. Each branch casts the argument to the type its handler needs, so a
 * mismatched selector and argument fail with ClassCastException.
 */
package unnamed

import android.app.Activity
import androidx.paging.CombinedLoadStates
import com.brarotro.conversations.app.ui.compose.screens.conversation.create.ConversationType
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView
import com.brarotro.conversations.app.ui.conversations.list.ConversationsFragment

// One-argument callbacks of ConversationsFragment, picked by the selector.
class ConversationsFragmentCallback(
    @JvmField val fragment: ConversationsFragment,
    @JvmField val selector: Int
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (selector) {
        0 -> ConversationsFragment.onConversationTypeSelected(fragment, p0 as ConversationType)
        1 -> ConversationsFragment.onLoadStatesChanged(fragment, p0 as CombinedLoadStates)
        2 -> ConversationsFragment.withActivity(fragment, p0 as Activity)
        else -> {
            val view = p0 as NavDrawerView
            fragment.viewModel.changeView(view)
            fragment.onConversationsTotalChanged()
            // Unit is returned so this branch yields a value like the handler calls above.
            Unit
        }
    }
}
