/*
 * Shows one drawer toggle row titled from titleRes; any checked change reports the opposite of
 * isOpen to onToggle.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavigationDrawerToggleRow

/**
 * Navigation drawer list item showing a toggle row titled by [titleRes].
 */
class NavDrawerToggleItem(
    val titleRes: Int,
    val isOpen: Boolean,
    val onToggle: (Boolean) -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        val title = stringResource(titleRes)
        // Keyed on onToggle and isOpen, so the lambda never inverts a stale state. The switch's
        // new value is ignored.
        val onCheckedChange = remember(onToggle, isOpen) { { _: Boolean -> onToggle(!isOpen) } }
        NavigationDrawerToggleRow(title, isOpen, onCheckedChange)
    }
}
