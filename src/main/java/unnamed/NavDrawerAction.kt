package unnamed

import androidx.navigation.NavDestination

import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract
import com.brarotro.conversations.app.utils.matchesDestination

/**
 * [kind] 0 checks a navigation destination against [value];
 * any other kind updates the "my work" count of the drawer state to [value].
 */
class NavDrawerAction(val value: Int, val kind: Int) : (Any?) -> Any? {
    /**
     * The cast depends on kind: 0 expects a NavDestination and anything else a drawer State, so a
     * wrong argument type throws ClassCastException.
     */
    override fun invoke(args: Any?): Any? = when (kind) {
        0 -> matchesDestination(value, args as NavDestination)
        else -> {
            val state = args as NavDrawerContract.State
            // Returns a new state from copy and leaves the passed state as it was.
            state.copy(state.myWorkView.updateCount(value))
        }
    }
}
