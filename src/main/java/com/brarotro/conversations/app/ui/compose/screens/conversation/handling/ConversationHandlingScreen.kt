/*
 * Collects the handling view model's state and events. Whenever the conversation, customer or
 * channel changes, it asks the view model for the custom context cards. It also keeps the view
 * model fed with the current conversation's short id from CurrentConversationViewModel. State
 * flows down into ConversationHandlingContent, whose page clicks leave through onNavigate, and
 * errors come back as events that surface as danger snackbars. The internal composables below
 * render pieces of that state: the copyable conversation id, the short id row and the page list.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.handling

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDirections
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingContract.Action
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingContract.Event
import com.brarotro.conversations.app.ui.compose.screens.conversation.handling.ConversationHandlingContract.State
import com.brarotro.conversations.app.ui.conversations.CurrentConversationViewModel
import com.brarotro.conversations.common.R as CommonR
import com.brarotro.conversations.sdk.models.conversations.ConversationChannel
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessor
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoMenuItem
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHost
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.showDangerSnackbarNow
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * The conversation handling screen: the conversation id, the short id (when the agent has short
 * ids enabled) and the list of pages (setup, conversation, customer, related conversations and the
 * custom context cards). A page click hands its destination to onNavigate.
 *
 * Written from the pieces the tree keeps: ConversationHandlingContent (the body),
 * ConversationHandlingSurfaceLambda/ConversationHandlingSnackbarLambda (compiled top bar surface and
 * snackbar host), ShortIdActionCollector (short ids of the current conversation go to the view
 * model) and the view model's contract.
 */
@Composable
fun ConversationHandlingScreen(
    conversationViewModel: CurrentConversationViewModel,
    conversationId: String,
    customerName: String,
    channel: ConversationChannel,
    onBack: () -> Unit,
    onNavigate: (NavDirections) -> Unit,
    viewModel: ConversationHandlingViewModel = hiltViewModel(),
) {
    // Lifecycle-aware collection stops while the screen is below STARTED, so state updates are not
    // collected in the background.
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    // Remembered so the same host, and any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { BepoSnackbarHostState() }

    // Each error event shows the error's detail text in a danger snackbar.
    EventsProcessor(viewModel.viewEvents) { event ->
        when (event) {
            is Event.Error -> snackbarHostState.showDangerSnackbarNow(event.cmError.detail)
        }
    }

    // Keyed on all three inputs. A change in any of them cancels the running effect and fetches
    // again, while recomposing with the same values does not refetch.
    LaunchedEffect(conversationId, customerName, channel) {
        viewModel.executeAction(Action.FetchCustomContextCards(conversationId, customerName, channel))
    }

    // The short id follows the current conversation; each new one is handed to the view model.
    LaunchedEffect(conversationViewModel) {
        // Null short ids are skipped and repeats are dropped, so the view model only hears about
        // new values. For example, null, "A1", "A1", "B2" yields "A1" then "B2". The effect
        // restarts only if a different CurrentConversationViewModel is passed in.
        conversationViewModel.conversationFlow
            .mapNotNull { it.shortId }
            .distinctUntilChanged()
            .collect(ShortIdActionCollector(viewModel))
    }

    // The top bar's shadow comes from the Surface's 2 dp elevation; the TopAppBar inside it sets
    // its own elevation to 0.
    Scaffold(
        topBar = {
            Surface(elevation = 2.dp) {
                TopAppBar(
                    title = { Text(stringResource(CommonR.string.conversation_details)) },
                    navigationIcon = { BepoButton.Nav.Back(onClick = onBack) },
                    backgroundColor = MaterialTheme.colors.surface,
                    contentColor = MaterialTheme.colors.onSurface,
                    elevation = 0.dp,
                )
            }
        },
        snackbarHost = { BepoSnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        ConversationHandlingContent(
            state = state,
            onPageClick = { page -> onNavigate(page.navDestination) },
            paddingValues = paddingValues,
        )
    }
}

/**
 * Shows the full conversation id, which can be copied; its label and copy confirmation come from
 * the common strings.
 */
@Composable
internal fun ConversationId(state: State) {
    IdHolder(
        id = state.conversationId,
        information = CommonR.string.conversation_id,
        messageOnCopy = CommonR.string.conversation_id_copied_alert,
    )
}

/**
 * Shown only while short ids are enabled for the agent and the conversation has one.
 */
@Composable
internal fun ShortId(state: State) {
    // Both conditions must hold. With short ids enabled and a shortId of "  ", the row still stays
    // hidden, since a blank value counts as absent. Showing and hiding animate rather than pop.
    AnimatedVisibility(visible = state.shortIdEnabled && !state.shortId.isNullOrBlank()) {
        ShortIdContent(state)
    }
}

/**
 * Each page becomes one tappable menu row at least 48 dp high, and a tap anywhere on the row
 * reports that page to onPageClick.
 */
@Composable
internal fun PagesList(
    pages: Array<Page>,
    onPageClick: (Page) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        // The title prefers page.title, then the string for titleRes, and falls back to an empty
        // string, so a page with neither shows an untitled row. A null icon leaves the leading
        // slot empty.
        items(pages) { page ->
            BepoMenuItem.Standard(
                title = page.title ?: page.titleRes?.let { stringResource(it) }.orEmpty(),
                modifier = Modifier
                    .sizeIn(minHeight = 48.dp)
                    .clickable { onPageClick(page) },
                leading = {
                    page.icon?.let {
                        Icon(
                            painter = painterResource(id = it),
                            contentDescription = null,
                            tint = BepoTheme.colors.icon,
                        )
                    }
                },
            )
        }
    }
}

/**
 * A labelled id with a copy button: a click copies the id and confirms it with messageOnCopy. A
 * null id shows the label alone and copies nothing.
 */
@Composable
internal fun IdHolder(
    id: String?,
    @StringRes information: Int,
    @StringRes messageOnCopy: Int,
) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // Resolved here because stringResource can only run during composition, not inside the click
    // lambda below.
    val copiedText = stringResource(messageOnCopy)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = id != null) {
                id?.let {
                    clipboardManager.setText(AnnotatedString(it))
                    Toast.makeText(context, copiedText, Toast.LENGTH_SHORT).show()
                }
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null id renders as the label followed by a colon with nothing after it.
        Text(
            text = "${stringResource(information)}: ${id.orEmpty()}",
            style = BepoTheme.typography.textMdRegular,
            color = BepoTheme.colors.textPrimary,
        )
        // The icon has no content description and no click handler of its own; the whole row
        // handles the tap.
        Icon(
            painter = painterResource(id = R.drawable.ic_copy_to_clipboard),
            contentDescription = null,
            modifier = Modifier.padding(8.dp),
            tint = BepoTheme.colors.icon,
        )
    }
}
