/*
 * Builds an assignee picker that lists agents from a view model's paging flow, either as a plain
 * screen or inside a full-screen dialog. The screen sends the incoming queue and the current
 * assignee to the view model as actions, reads the logged agent and the assignee back from its
 * view state, and passes them to the content composable. The content keeps the search text
 * locally, debounces it and sends it back as a search action, and the view model's paging flow
 * then refills the list. Tapping a row reports that row's agent, which may be null, and then
 * navigates back.
 */
package com.brarotro.conversations.app.ui.compose.composables.assignee

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.compose.LazyPagingItems
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.agent.AgentRole
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoError
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoErrorImage
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItem
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoToast
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoTopAppBar
import com.brarotro.conversations.sdk.ui.compose.immutable
import com.brarotro.conversations.app.ui.compose.composables.AgentAvatar
import com.brarotro.conversations.sdk.ui.compose.bepo.ToastType
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.collectLatest

@Composable
fun SelectAssigneeScreen(queue: Queue?, selectedAssignee: Agent?, onAssigneeSelected: (Agent?) -> Unit, navBack: () -> Unit, viewModel: SelectAssigneeViewModel = hiltViewModel()) {
    // The view state supplies the logged agent and the assignee that are shown, so the highlighted
    // row follows the view model rather than the selectedAssignee argument directly.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val agents = viewModel.assigneePagingDataFlow.collectAsLazyPagingItems()
    val snackbarState = remember { BepoSnackbarHostState() }

    // Keyed on Unit, so this runs once while the screen stays in composition; new queue or
    // selectedAssignee arguments passed on recomposition are not sent again. The queue action is
    // sent before the assignee action.
    LaunchedEffect(Unit) {
        viewModel.executeAction(SelectAssigneeContract.Action.SetQueue(queue))
        viewModel.executeAction(SelectAssigneeContract.Action.SetAssignee(selectedAssignee))
    }

    // The selection callback runs before navBack, so the caller already has the chosen agent when
    // the screen is dismissed.
    SelectAssigneeContent(listItems = agents, snackbarState = snackbarState, loggedAgent = viewState.loggedAgent, assignee = viewState.assignee, onQueryChange = { viewModel.executeAction(SelectAssigneeContract.Action.SearchAssignees(it)) }, onAgentSelected = { agent: Agent? ->
        onAssigneeSelected(agent)
        navBack()
    }, onBack = navBack)
}

@Composable
fun SelectAssigneeDialog(queue: Queue?, agent: Agent?, onAssigneeSelected: (Agent?) -> Unit, onDismiss: () -> Unit, model: SelectAssigneeViewModel = hiltViewModel()) {
    // With usePlatformDefaultWidth off, the dialog is not held to the platform's default dialog
    // width. With decorFitsSystemWindows off, the window does not fit its content to the system
    // bars.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        ),
    ) {
        // navBack is mapped to onDismiss, so both choosing an agent and pressing the back button
        // close the dialog.
        SelectAssigneeScreen(queue = queue, selectedAssignee = agent, onAssigneeSelected = onAssigneeSelected, navBack = onDismiss, viewModel = model)
    }
}

@Composable
fun SelectAssigneeContent(listItems: LazyPagingItems<Agent>, snackbarState: BepoSnackbarHostState = remember { BepoSnackbarHostState() }, loggedAgent: Agent? = null, assignee: Agent? = null, onQueryChange: (String) -> Unit = {}, onAgentSelected: (Agent?) -> Unit = {}, onSearchClose: () -> Unit = {}, onBack: () -> Unit = {}) {
    // rememberSaveable keeps the typed query across configuration changes. The results themselves
    // come from the view model.
    var text by rememberSaveable { mutableStateOf("") }
    // The long-lived effect below reads this updated state, so it always calls the newest callback
    // without restarting and losing its debounce window.
    val currentOnQueryChange by rememberUpdatedState(onQueryChange)

    LaunchedEffect(Unit) { // Creates LaunchedEffect bound to compose lifecycle
        snapshotFlow { text } //  Take flow of query
            .distinctUntilChanged() // Prevent triggering collection for same values
            .debounce(timeoutMillis = 300) // Skip values closer than 300ms
            .collectLatest { currentOnQueryChange(it) } // Cancel previous block launch for coming query
    }

    Scaffold(
        topBar = {
            SelectAssigneeTopBar(
                onBack = onBack,
            )
        },
        snackbarHost = { BepoSnackbarHost(hostState = snackbarState) },
        containerColor = BepoTheme.colors.backgroundPrimary,
    ) { paddingValue ->
        Column(modifier = Modifier.padding(paddingValue)) {
            // The bar only updates the local text. Typing "a" and then "ab" within 300 ms reaches
            // onQueryChange once, with "ab".
            SelectAssigneeSearchBar(
                query = text,
                onQueryChange = { text = it },
                onClose = onSearchClose,
            )
            AgentsList(
                items = listItems,
                snackbarState = snackbarState,
                loggedAgent = loggedAgent,
                assignee = assignee,
                onAgentSelected = onAgentSelected,
            )
        }
    }
}

@Composable
@Preview
private fun SelectAssigneeContentPreview() {
    // The preview builds static PagingData from a list, so no view model or network is needed.
    val agents = flowOf(
        PagingData.from(
            listOf(
                Agent("1", AgentRole.AGENT, "Agent 1"),
                Agent("2", AgentRole.AGENT, "Agent 2"),
                Agent("3", AgentRole.AGENT, "Agent 3"),
            ),
        ),
    ).collectAsLazyPagingItems()
    // The logged agent and the assignee are the same agent here, so the preview shows both the me
    // suffix and the selected style on row 1.
    SelectAssigneeContent(listItems = agents, loggedAgent = Agent("1", AgentRole.AGENT, "Agent 1"), assignee = Agent("1", AgentRole.AGENT, "Agent 1"))
}

@Composable
internal fun AgentsList(items: LazyPagingItems<Agent>, snackbarState: BepoSnackbarHostState, loggedAgent: Agent? = null, assignee: Agent? = null, onAgentSelected: (Agent?) -> Unit = {}) {
    val state = rememberLazyListState()
    // A failed refresh replaces the whole list with a retry screen. Any other refresh state shows
    // either the empty state or the list.
    when (val refreshState = items.loadState.refresh) {
        is LoadState.Error -> {
            // When the exception has no message, the generic text is used. Retry asks the paging
            // items to reload.
            BepoError(title = stringResource(R.string.error), image = BepoErrorImage.Error, message = refreshState.error.message ?: stringResource(R.string.something_went_wrong), buttonText = stringResource(R.string.retry), onActionClick = { items.retry() })
        }

        else -> {
            // All three checks must hold for the empty state. While the first page is still
            // loading, the LazyColumn is shown with no rows instead.
            if (refreshState is LoadState.NotLoading && items.loadState.append.endOfPaginationReached && items.itemCount == 0) {
                BepoError(title = "", image = BepoErrorImage.EmptyContent, message = stringResource(R.string.nothing_found))
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize(), state = state) {
                    // Each row key comes from itemKey, with the hashCode of the loaded Agent as
                    // its source.
                    this.items(items.itemCount, key = items.itemKey { it.hashCode() }) { index ->
                        val agent = items[index]
                        Box(modifier = Modifier.clickable { onAgentSelected(agent) }) {
                            // Selection compares ids. When both the row's agent and the assignee
                            // are null, null == null, so that row is marked selected.
                            AgentItem(agent = agent, selected = agent?.id == assignee?.id, loggedAgent = loggedAgent)
                        }
                    }
                }
            }
        }
    }

    // Append failures appear as a toast outside the list branch, so rows that already loaded stay
    // visible. Its retry button retries the failed load.
    val appendState = items.loadState.append
    if (appendState is LoadState.Error) {
        BepoToast(
            message = appendState.error.message ?: stringResource(R.string.something_went_wrong),
            type = ToastType.Danger,
            actionSlot = {
                BepoButton.Tertiary(
                    text = stringResource(R.string.retry),
                    onClick = { items.retry() },
                )
            },
        )
    }
}

@Composable
internal fun AgentItem(agent: Agent?, selected: Boolean, loggedAgent: Agent? = null) {
    // If the row's id equals the logged agent's id, the me text is appended in parentheses. For
    // example, agent "1" named "Agent 1", with logged agent "1", becomes "Agent 1 (me text)". If
    // the agent is null or has no displayName, the unassigned string is used.
    val title = agent?.run { if (displayName != null && loggedAgent != null && id == loggedAgent.id) "$displayName (${stringResource(R.string.me)})" else displayName }
        ?: stringResource(R.string.unassigned)
    // The row is at least 48dp tall. The title switches to the semibold style when the row is
    // selected.
    BepoMenuItem.Standard(
        title = title,
        modifier = Modifier.sizeIn(minHeight = 48.dp),
        titleStyle = if (selected) BepoTheme.typography.textMdSemiBold else BepoTheme.typography.textMdRegular,
        leading = { AgentAvatar(agent?.immutable()) },
        trailing = { SelectedIndicator(selected = selected) },
    )
}

@Composable
private fun SelectedIndicator(selected: Boolean) {
    if (selected) {
        // This label comes from the Compose UI library's own resources, not from the app's R
        // class.
        Text(text = stringResource(androidx.compose.ui.R.string.selected))
    }
}

@Composable
private fun SelectAssigneeTopBar(onBack: () -> Unit) {
    BepoTopAppBar(
        title = stringResource(R.string.assignee),
        navigationIcon = { BepoButton.Nav.Back(onClick = onBack) },
    )
}

/**
 * Search input of the agent list; each change is reported (the caller debounces it), and the
 * close button clears the text and reports the close.
 */
@Composable
private fun SelectAssigneeSearchBar(query: String, onQueryChange: (String) -> Unit, onClose: () -> Unit) {
    // The search bar reads its value from the caller through query and writes changes back through
    // onQueryChange.
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        placeholder = { Text(stringResource(R.string.search_agents_by_name)) },
        trailingIcon = if (query.isNotEmpty()) {
            {
                // Clearing sets the text to an empty string. The debounced flow in the content
                // then reports that empty query to the view model before onClose runs.
                IconButton(onClick = { onQueryChange(""); onClose() }) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        } else {
            // Without any text, no trailing icon is shown.
            null
        },
        singleLine = true,
    )
}

@Preview
@Composable
private fun AgentItemPreview() {
    // The preview passes no logged agent, so the title shows without the me suffix.
    AgentItem(agent = Agent("1", AgentRole.AGENT, "Agent"), selected = true)
}
