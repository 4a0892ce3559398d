/*
 * Composable content for choosing an assignee. It wraps SelectAssigneeContentLambda, built from
 * the same inputs, in a pull-to-refresh box whose indicator follows the paging refresh state.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.ui.compose.PullToRefreshBox
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState

class AssigneeContentLambda(
    val pagingItems: LazyPagingItems<Agent>,
    val onRefresh: () -> Unit,
    val pendingState: MutableState<Boolean>,
    val snackbarHostState: BepoSnackbarHostState,
    val agent: Agent,
    val selectedAgent: Agent,
    val onSelect: (Agent?) -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Only the refresh load state counts, so append and prepend loads never show the refresh
        // indicator.
        val isLoading: Boolean = pagingItems.loadState.refresh == LoadState.Loading
        // Keyed on pagingItems and onRefresh, so a new action is built only when one of them
        // changes, not on every recomposition.
        val refresh = remember(pagingItems, onRefresh) {
            PagingRefreshAction(pagingItems, onRefresh, 1)
        }
        PullToRefreshBox(isLoading, refresh) {
            // The content lambda is invoked with this, the box's content scope.
            SelectAssigneeContentLambda(
                padding,
                pendingState,
                pagingItems,
                snackbarHostState,
                agent,
                selectedAgent,
                onSelect
            )(this)
        }
    }
}
