/*
 * Builds the My Work row of the drawer, inside a lazy list item: the count is the subtitle, the
 * row is highlighted when its id matches the selected view id, and a click navigates to that view.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.brarotro.conversations.common.R

@Composable
internal fun LazyItemScope.NavDrawerMyWorkItem(
    state: NavDrawerContract.State,
    onNavigate: (NavDrawerView) -> Unit,
) {
    val title = stringResource(R.string.my_work)
    val count = state.myWorkView.displayCount()
    val selected = state.myWorkView.id == state.selectedViewId
    NavigationDrawerRow(title, subtitle = count, isSelected = selected) {
        onNavigate(state.myWorkView)
    }
}
