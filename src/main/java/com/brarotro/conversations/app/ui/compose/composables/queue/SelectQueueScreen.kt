/*
 * Shows a searchable, paged list of queues for picking one, either as a full screen or inside a
 * full-width dialog. SelectQueueDialog only wraps SelectQueueScreen, which connects
 * SelectQueueViewModel to the stateless SelectQueueContent. SelectQueueScreen picks the
 * agent-queue or all-queue paging flow from isCallsChannel, seeds the view model with the current
 * selection, and shows Error events in a snackbar. Typed search text stays local until typing
 * pauses and is then sent as a SearchQueues action. Tapping a row reports the queue and then
 * navigates back.
 */
package com.brarotro.conversations.app.ui.compose.composables.queue

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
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
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.queue.Queue
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessor
import com.brarotro.conversations.sdk.ui.compose.PullToRefreshBox
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItem
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoTopAppBar
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.showDangerSnackbarNow
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf

@Composable
private fun QueueItem(queue: Queue?, isSelected: Boolean) {
    // A null queue is shown with the default_queue string as its title, and the selected row gets
    // a semibold title and a trailing "selected" label.
    BepoMenuItem.Standard(
        title = queue?.name ?: stringResource(id = R.string.default_queue),
        modifier = Modifier.sizeIn(minHeight = 48.dp),
        titleStyle = if (isSelected) {
            BepoTheme.typography.textMdSemiBold
        } else {
            BepoTheme.typography.textMdRegular
        },
        trailing = {
            if (isSelected) {
                // This label string comes from Compose UI's own resources, not the app's R.
                Text(text = stringResource(androidx.compose.ui.R.string.selected))
            }
        },
    )
}

@Preview
@Composable
private fun QueueItemPreview() {
    QueueItem(queue = Queue(id = "1", name = "Queue 1"), isSelected = true)
}

@Composable
private fun QueuesList(
    items: LazyPagingItems<Queue>,
    selectedQueue: Queue? = null,
    onQueueSelected: (Queue) -> Unit = {},
) {
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = lazyListState
    ) {
        // Reading items[index] is what lets the paging library load more rows during scrolling.
        // Keys come from the queue's hashCode, and itemKey gives null placeholders an index-based
        // key instead.
        items(
            count = items.itemCount,
            key = items.itemKey { it.hashCode() },
        ) { index ->
            val queue = items[index]
            // Tapping a placeholder row whose item is still null does nothing.
            Box(modifier = Modifier.clickable { queue?.let { onQueueSelected(it) } }) {
                // Rows match the selection by id rather than object equality, so a selectedQueue
                // built elsewhere with the same id still highlights.
                QueueItem(queue, selectedQueue?.id == queue?.id)
            }
        }
    }
}

@Composable
fun SelectQueueContent(
    listItems: LazyPagingItems<Queue>,
    snackbarHostState: BepoSnackbarHostState = remember { BepoSnackbarHostState() },
    isRefreshing: Boolean = false,
    selectedQueue: Queue? = null,
    onQueryChange: (String) -> Unit = {},
    onQueueSelected: (Queue) -> Unit = {},
    onRefresh: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // The query is saveable, so typed text survives configuration changes, and it starts empty.
    var text by rememberSaveable { mutableStateOf("") }
    // The effect below lives for the whole composition, so it reads the newest callback through
    // this state instead of capturing the first one.
    val currentOnQueryChange by rememberUpdatedState(onQueryChange)
    // Forward the query only once typing pauses
    LaunchedEffect(Unit) {
        // snapshotFlow also emits the initial "", so an empty query is reported once 300 ms after
        // first composition. Typing "a" then "ab" within 300 ms reports only "ab", and
        // collectLatest drops a callback still running when a newer value arrives.
        snapshotFlow { text }
            .distinctUntilChanged()
            .debounce(300)
            .collectLatest {
                currentOnQueryChange(it)
            }
    }
    Scaffold(
        topBar = {
            SelectQueueTopBar(
                onDismiss = onDismiss,
            )
        },
        snackbarHost = { BepoSnackbarHost(snackbarHostState) },
        containerColor = BepoTheme.colors.backgroundPrimary,
        content = { padding ->
            Column(modifier = Modifier.padding(padding)) {
                // Each keystroke only updates local state, and the debounced effect above does the
                // reporting.
                SearchField(
                    query = text,
                    onQueryChange = { text = it },
                )
                // The refresh indicator follows isRefreshing from the caller, not the paging load
                // state.
                PullToRefreshBox(
                    refreshing = isRefreshing,
                    onRefresh = onRefresh
                ) {
                    QueuesList(
                        items = listItems,
                        selectedQueue = selectedQueue,
                        onQueueSelected = onQueueSelected
                    )
                }
            }
        }
    )
}

@Composable
private fun SelectQueueTopBar(onDismiss: () -> Unit) {
    BepoTopAppBar(
        title = stringResource(R.string.queue),
        navigationIcon = { BepoButton.Nav.Back(onClick = onDismiss) },
    )
}

/**
 * Search input of the queue list; each change is reported, the caller debounces it.
 */
@Composable
private fun SearchField(query: String, onQueryChange: (String) -> Unit) {
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        placeholder = { Text(stringResource(R.string.search_queues_by_name)) },
        singleLine = true,
    )
}

@Preview
@Composable
private fun SelectQueueContentPreview() {
    SelectQueueContent(
        listItems = flowOf(
            PagingData.from(
                listOf(
                    Queue(id = "1", name = "Queue 1"),
                    Queue(id = "2", name = "Queue 2"),
                    Queue(id = "3", name = "Queue 3")
                )
            )
        ).collectAsLazyPagingItems(),
        selectedQueue = Queue(id = "1", name = "Queue 1")
    )
}

@Composable
fun SelectQueueDialog(
    isCallsChannel: Boolean,
    selectedQueue: Queue?,
    onQueueSelected: (Queue) -> Unit,
    onDismiss: () -> Unit,
    viewModel: SelectQueueViewModel = hiltViewModel(),
) {
    // usePlatformDefaultWidth = false lets the dialog span the full width, and
    // decorFitsSystemWindows = false lets its content extend under the system bars.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        SelectQueueScreen(
            isCallsChannel = isCallsChannel,
            selectedQueue = selectedQueue,
            onQueueSelected = onQueueSelected,
            navBack = onDismiss,
            viewModel = viewModel
        )
    }
}

@Composable
fun SelectQueueScreen(
    isCallsChannel: Boolean,
    selectedQueue: Queue?,
    onQueueSelected: (Queue) -> Unit,
    navBack: () -> Unit,
    viewModel: SelectQueueViewModel = hiltViewModel(),
) {
    // Collection stops while the lifecycle is below STARTED, so viewState may lag until the screen
    // is visible again.
    val viewState: SelectQueueContract.State by viewModel.viewState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { BepoSnackbarHostState() }

    // The flow is chosen on every recomposition, so a change to isCallsChannel switches the list
    // to the other source.
    val items = if (isCallsChannel) {
        viewModel.agentQueuesPagingDataFlow.collectAsLazyPagingItems()
    } else {
        viewModel.allQueuesPagingDataFlow.collectAsLazyPagingItems()
    }

    EventsProcessor(viewModel.viewEvents) { event ->
        when (event) {
            is SelectQueueContract.Event.Error -> {
                // Only the error detail is shown, as a danger snackbar.
                snackbarHostState.showDangerSnackbarNow(event.cmError.detail)
            }
        }
    }

    // Keyed on Unit, this runs once per entry into composition, so later changes to selectedQueue
    // or isCallsChannel are not sent again. SetQueue goes first so viewState.queue reflects the
    // caller's choice, and only non-calls channels request FetchQueues.
    LaunchedEffect(Unit) {
        viewModel.executeAction(SelectQueueContract.Action.SetQueue(selectedQueue))
        if (!isCallsChannel) viewModel.executeAction(SelectQueueContract.Action.FetchQueues)
    }

    // The highlighted row comes from viewState.queue, not the selectedQueue parameter, so the view
    // model owns the selection after the initial SetQueue.
    SelectQueueContent(
        listItems = items,
        snackbarHostState = snackbarHostState,
        isRefreshing = viewState.queuesLoading,
        selectedQueue = viewState.queue,
        onQueryChange = {
            viewModel.executeAction(SelectQueueContract.Action.SearchQueues(it))
        },
        onRefresh = {
            if (!isCallsChannel) viewModel.executeAction(SelectQueueContract.Action.FetchQueues)
        },
        onQueueSelected = {
            onQueueSelected(it)
            navBack()
        },
        onDismiss = navBack
    )
}
