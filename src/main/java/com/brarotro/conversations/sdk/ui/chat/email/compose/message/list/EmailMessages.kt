/*
 * Shows an email conversation as a reversed, paged message list with pull-to-refresh, along with
 * two modal bottom sheets: one for message and draft actions, one for image actions. EmailMessages
 * connects the list view model's state, paging items and events to the content. Clicking an email
 * or draft sends ShowActionSheet with the shared view model's current conversation, and the action
 * sheet shows whenever the state holds emailActionsBottomSheetData. Composer and preview actions
 * first store message data in the shared view model and then navigate. The image sheet shows while
 * viewState.imageUrl is non-null: a long press on an image sends SetImageUrl, and dismissing the
 * sheet sends null.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.list

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.compose.LazyPagingItems
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.isGranted
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.models.agent.Agent
import com.brarotro.conversations.sdk.models.messages.Note
import com.brarotro.conversations.sdk.ui.chat.email.EmailChatEvent
import com.brarotro.conversations.sdk.ui.chat.email.compose.EmailChatDestination
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesContract.Action
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.EmailMessagesContract.State
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview.EmailMessagePreviewType
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedContract
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.shared.EmailMessageSharedViewModel
import com.brarotro.conversations.sdk.ui.chat.email.model.DraftAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailAction
import com.brarotro.conversations.sdk.ui.chat.email.model.EmailMessageData
import com.brarotro.conversations.sdk.ui.chat.email.model.ImageBottomSheetAction
import com.brarotro.conversations.sdk.ui.chat.list.model.ChatItem
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPicker
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerRow
import com.brarotro.conversations.sdk.ui.compose.BottomSheetPickerState
import com.brarotro.conversations.sdk.ui.compose.PullToRefreshBox
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessor
import com.brarotro.conversations.sdk.ui.compose.base.ViewAction
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.chat.email.compose.message.list.item.MessageContainer
import com.brarotro.conversations.sdk.ui.compose.immutable
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.showDangerSnackbarNow
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import com.brarotro.conversations.sdk.ui.chat.email.model.toDraftEmailMessageData
import com.brarotro.conversations.sdk.ui.chat.email.model.toReplyEmailMessageData
import com.brarotro.conversations.sdk.ui.chat.email.model.toReplyAllEmailMessageData
import com.brarotro.conversations.sdk.ui.chat.email.model.toForwardEmailMessageData
import com.brarotro.conversations.sdk.ui.chat.email.model.toShowOriginalMessageData
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import unnamed.FileDownloader

/**
 * Screen entry point that owns the state shared by the sheets, the event handler and the list, and
 * routes UI actions to either the list view model or the shared view model.
 */
@Composable
fun EmailMessages(
    viewModel: EmailMessagesViewModel,
    sharedViewModel: EmailMessageSharedViewModel,
    onEvent: (EmailChatEvent) -> Unit = {},
    onNavigate: (route: String) -> Unit = {},
) {
    // Collection pauses while the lifecycle is below STARTED, so the sheets react only while the
    // screen is visible.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    // Collected once here and passed down, so refresh and the item reads in MessagesList all use
    // the same paging instance.
    val items = viewModel.pagedDataFlow.collectAsLazyPagingItems()
    // One host is used by the Scaffold, both sheets and the event handler, so every snackbar
    // appears in the same place.
    val snackbarHostState = remember { BepoSnackbarHostState() }
    // Passed to both the list and the event handler so that a JumpToBottom event scrolls the list
    // that is on screen.
    val listState = rememberLazyListState()
    // Used as the LaunchedEffect key, so collection restarts only when the owner changes and not
    // on every recomposition.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Collects shared state for as long as this lifecycle owner stays the same: status messages
    // become snackbars and conversation changes update the actions sheet.
    LaunchedEffect(lifecycleOwner) {
        ViewStateCollector(sharedViewModel, lifecycleOwner, snackbarHostState, viewModel)(this)
    }

    EmailActionsBottomSheet(
        viewState,
        onAction = viewModel::executeAction,
        onMessageAction = { sharedViewModel.executeAction(EmailMessageSharedContract.Action.SetEntryMessageData(it)) },
        onNavigate = onNavigate,
    )

    EmailImageActionsBottomSheet(
        viewState,
        snackbarHostState,
        onAction = viewModel::executeAction,
    )
    // Public events go to onEvent, errors and draft outcomes to snackbars; JumpToBottom scrolls to
    // item 0, the visual bottom of the reversed list.
    EventsProcessor(viewModel.viewEvents) { event ->
        AttachmentFragment(this, event, onEvent, snackbarHostState, listState).invoke()
    }

    // onViewAction sends actions by type: Action values go to the list view model and
    // EmailMessageSharedContract.Action values go to the shared one. Any other ViewAction is
    // ignored.
    EmailMessagesContent(
        viewState,
        items,
        snackbarHostState,
        listState,
        onViewAction = {
            if (it is Action) {
                viewModel.executeAction(it)
            } else if (it is EmailMessageSharedContract.Action) {
                sharedViewModel.executeAction(it)
            }
        },
        onEmailClick = { email ->
            viewModel.executeAction(
                Action.ShowActionSheet(
                    email,
                    sharedViewModel.viewState.value.conversation,
                )
            )
        },
        onDraftClick = { draft ->
            viewModel.executeAction(
                Action.ShowActionSheet(
                    draft,
                    sharedViewModel.viewState.value.conversation,
                )
            )
        },
        onImageUrl = {
            viewModel.executeAction(Action.SetImageUrl(it))
        },
    )
}

/**
 * Shows the action picker only while emailActionsBottomSheetData is set. Every row selection does
 * its work and then sends HideActionsSheet, so the sheet closes after any choice, including one
 * that no branch matches.
 */
@Composable
private fun EmailActionsBottomSheet(
    viewState: State,
    onAction: (Action) -> Unit = {},
    onMessageAction: (EmailMessageData) -> Unit = {},
    onNavigate: (String) -> Unit = {},
) {
    // Skipping the partially expanded state opens the sheet fully in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Read during composition because the FORWARD branch needs a Context inside the non-composable
    // row callback.
    val context = LocalContext.current

    viewState.emailActionsBottomSheetData?.let { emailActionsBottomData ->
        BottomSheetPicker(
            state = BottomSheetPickerState(
                sheetState,
                stringResource(R.string.select_action),
                emailActionsBottomData.actions,
            ),
            onDismiss = { onAction(Action.HideActionsSheet) },
            onRowSelected = {
                val emailDraft by lazy { emailActionsBottomData.message as? ChatItem.Message.EmailDraft }
                val emailMessage by lazy { emailActionsBottomData.message as? ChatItem.Message.Email }
                when (it) {
                    // The draft cast is lazy and evaluated only here or in EDIT. If the selected
                    // message is not an EmailDraft, a null id is sent.
                    DraftAction.DELETE -> {
                        onAction(Action.DeleteDraft(emailDraft?.id))
                    }

                    // The draft data is stored in the shared view model before navigating, so the
                    // composer graph can read it when it opens.
                    DraftAction.EDIT -> {
                        onMessageAction(
                            emailDraft?.draft.toDraftEmailMessageData(emailActionsBottomData.queueSenders)
                        )
                        onNavigate(EmailChatDestination.MessageComposerGraph.route)
                    }

                    // Same order as EDIT, but the data is built from the email with the queue
                    // senders so the reply can offer a sender.
                    EmailAction.REPLY -> {
                        onMessageAction(
                            emailMessage?.email.toReplyEmailMessageData(emailActionsBottomData.queueSenders)
                        )
                        onNavigate(EmailChatDestination.MessageComposerGraph.route)
                    }

                    // Differs from REPLY only in the conversion used, toReplyAllEmailMessageData.
                    EmailAction.REPLY_ALL -> {
                        onMessageAction(
                            emailMessage?.email.toReplyAllEmailMessageData(emailActionsBottomData.queueSenders)
                        )
                        onNavigate(EmailChatDestination.MessageComposerGraph.route)
                    }

                    // Uses message.id directly without a cast, so this works for whatever message
                    // type the sheet was opened for.
                    EmailAction.MARK_AS_UNREAD -> {
                        onAction(Action.MarkAsUnseen(emailActionsBottomData.message.id))
                    }

                    // The only conversion that takes a Context, which is why context is captured
                    // above.
                    EmailAction.FORWARD -> {
                        onMessageAction(
                            emailMessage?.email.toForwardEmailMessageData(
                                context,
                                emailActionsBottomData.queueSenders,
                            )
                        )
                        onNavigate(EmailChatDestination.MessageComposerGraph.route)
                    }

                    // SOURCE and PLAIN_TEXT store the same original message data. Only the preview
                    // type in the route differs, so the preview screen decides how to render it.
                    EmailAction.SHOW_AS_SOURCE -> {
                        onMessageAction(emailMessage?.email.toShowOriginalMessageData())
                        onNavigate(EmailChatDestination.MessagePreview.type(EmailMessagePreviewType.SOURCE))
                    }

                    EmailAction.SHOW_AS_PLAIN_TEXT -> {
                        onMessageAction(emailMessage?.email.toShowOriginalMessageData())
                        onNavigate(EmailChatDestination.MessagePreview.type(EmailMessagePreviewType.PLAIN_TEXT))
                    }
                }
                onAction(Action.HideActionsSheet)
            }
        )
    }
}

/**
 * Image sheet with DOWNLOAD and OPEN rows, shown whenever viewState.imageUrl is non-null.
 */
@Composable
private fun EmailImageActionsBottomSheet(
    viewState: State,
    snackbarHostState: BepoSnackbarHostState,
    onAction: (Action) -> Unit = {},
) {
    // Kept separate from the action sheet's state, so each sheet keeps its own expansion state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val context = LocalContext.current
    // Needed to launch the snackbar coroutine from the OPEN error callback, which runs outside
    // composition.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Created on every composition, not only while the sheet shows, so the permission launcher
    // already exists when DOWNLOAD asks for it.
    val storagePermissionState = rememberPermissionState(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) { isGranted ->
        if (isGranted) {
            // Downloads only once the user grants the permission. A denial leaves the sheet open
            // with nothing downloaded.
            downloadImage(context, viewState)
        }
    }

    // Dismissing the sheet sends SetImageUrl(null), which is what clears this condition and
    // removes the sheet.
    if (viewState.imageUrl != null) {
        BottomSheetPicker(
            state = BottomSheetPickerState(
                sheetState,
                stringResource(R.string.select_action),
                listOf(
                    BottomSheetPickerRow(
                        ImageBottomSheetAction.DOWNLOAD,
                        R.string.download,
                    ),
                    BottomSheetPickerRow(
                        ImageBottomSheetAction.OPEN,
                        R.string.open_url_in_browser,
                    ),
                ),
            ),
            onDismiss = { onAction(Action.SetImageUrl(null)) },
            onRowSelected = { action ->
                when (action) {
                    // Passes the permission request and the download as two callbacks, plus the
                    // current grant status.
                    ImageBottomSheetAction.DOWNLOAD -> {
                        // Either requests the storage permission or downloads right away
                        FileDownloader.runWithPermission(
                            { storagePermissionState.launchPermissionRequest() },
                            { downloadImage(context, viewState) },
                            storagePermissionState.status.isGranted,
                        )
                    }

                    // On failure, a danger snackbar with the unable_to_open_browser text is shown
                    // instead.
                    ImageBottomSheetAction.OPEN -> {
                        openLink(context, viewState.imageUrl) {
                            // The error callback is not a coroutine, so the snackbar call is
                            // launched in the lifecycle owner's scope.
                            lifecycleOwner.lifecycleScope.launch {
                                snackbarHostState.showDangerSnackbarNow(context.getString(R.string.unable_to_open_browser))
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * Every parameter except viewState has a default, including empty paging items from emptyFlow, so
 * previews can render this without view models.
 */
@Composable
fun EmailMessagesContent(
    viewState: State,
    items: LazyPagingItems<ChatItem> = emptyFlow<PagingData<ChatItem>>().collectAsLazyPagingItems(),
    snackbarHostState: BepoSnackbarHostState = remember { BepoSnackbarHostState() },
    listState: LazyListState = rememberLazyListState(),
    onViewAction: (ViewAction) -> Unit = { },
    onEmailClick: (ChatItem.Message.Email) -> Unit = {},
    onDraftClick: (ChatItem.Message.EmailDraft) -> Unit = {},
    onImageUrl: (String) -> Unit = {},
) {
    // Keyed on Unit, so this runs once when the content enters composition. With reverseLayout,
    // index 0 is the item drawn at the bottom.
    LaunchedEffect(Unit) {
        listState.scrollToItem(0)
    }
    // The Scaffold only supplies the snackbar slot. The list fills the body.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        snackbarHost = { BepoSnackbarHost(snackbarHostState) },
    ) { paddings ->
        RefreshableMessagesList(
            viewState,
            items,
            snackbarHostState,
            listState = listState,
            onRefresh = { items.refresh() },
            onEmailClick = onEmailClick,
            onDraftClick = onDraftClick,
            onImageUrl = onImageUrl,
        )
    }
}


/**
 * Wraps the list in pull-to-refresh. The indicator follows only the refresh load state, so loading
 * extra pages while scrolling does not show it.
 */
@Composable
internal fun RefreshableMessagesList(
    viewState: State,
    items: LazyPagingItems<ChatItem>,
    snackbarHostState: BepoSnackbarHostState,
    listState: LazyListState,
    onRefresh: () -> Unit = {},
    onEmailClick: (ChatItem.Message.Email) -> Unit,
    onDraftClick: (ChatItem.Message.EmailDraft) -> Unit,
    onImageUrl: (String) -> Unit,
) {
    // Only LoadState.Loading counts. NotLoading and Error both hide the indicator.
    val isLoading = items.loadState.refresh is LoadState.Loading

    // A pull calls items.refresh() first and then the caller's onRefresh.
    PullToRefreshBox(
        isLoading,
        onRefresh = {
            items.refresh()
            onRefresh()
        },
    ) {
        MessagesList(
            viewState, items, listState, onEmailClick, onDraftClick, onImageUrl,
        )
    }
}

/**
 * Reversed lazy list of chat items with the secondary background. Each entry is a MessageContainer
 * that receives the agent and the click callbacks.
 */
@Composable
internal fun MessagesList(
    viewState: State,
    items: LazyPagingItems<ChatItem>,
    listState: LazyListState,
    onEmailClick: (ChatItem.Message.Email) -> Unit,
    onDraftClick: (ChatItem.Message.EmailDraft) -> Unit,
    onImageUrl: (String) -> Unit,
) {
    // reverseLayout draws index 0 at the bottom and fills upward, so scrolling up reaches higher
    // indices.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(BepoTheme.colors.backgroundSecondary),
        state = listState,
        reverseLayout = true,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Keys come from requireId. Lazy lists need unique keys, so two items with the same id
        // would break the list. Stable keys keep item state attached when pages load.
        items(
            items.itemCount,
            items.itemKey { it.requireId() },
        ) { index ->
            MessageContainer(
                item = items[index],
                agent = viewState.agent.immutable(),
                onEmailActionsClick = onEmailClick,
                onDraftActionsClick = onDraftClick,
                onImageLongClick = onImageUrl,
            )
        }
    }
}

/**
 * Preview with a date separator and an internal note loaded from a fixed PagingData, using a State
 * that has a default Agent and no image URL.
 */
@Preview
@Composable
private fun EmailMessagesContentPreview() {
    val exampleItems =
        listOf(
            ChatItem.DateSeparator(OffsetDateTime.now()),
            ChatItem.Message.Internal(Note()),
        )

    EmailMessagesContent(
        viewState = State(Agent(), null),
        items = flowOf(PagingData.from(exampleItems)).collectAsLazyPagingItems(),
    )
}

/**
 * A null imageUrl becomes an empty string through orEmpty before it is passed to the downloader.
 */
private fun downloadImage(context: Context, viewState: State) {
    FileDownloader.downloadFile(context, viewState.imageUrl.orEmpty(), null)
}

/**
 * Any Throwable from building the intent or starting the activity, for example when no app handles
 * ACTION_VIEW, goes to onError instead of escaping to the caller.
 */
private fun openLink(context: Context, url: String?, onError: (Throwable) -> Unit) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    } catch (throwable: Throwable) {
        onError(throwable)
    }
}
