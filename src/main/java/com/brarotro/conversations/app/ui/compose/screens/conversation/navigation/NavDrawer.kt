/*
 * Renders the conversation navigation drawer, where the user picks a view, expands or collapses
 * view groups, sends feedback or logs out. NavDrawer ties a NavDrawerViewModel to the stateless
 * NavigationDrawerContent: it collects the state, asks for FetchViews, and forwards ViewSelected
 * events to the caller. Each user input becomes an Action passed to executeAction, so expansion
 * flags and the selected id live in State rather than in the composables. The list is built by
 * LazyListScope extensions in a fixed order: the my-work row first, then the global, private and
 * queue groups, with each group built by one shared helper.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.navigation

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.brarotro.conversations.app.R
import com.brarotro.conversations.app.ui.LoginActivity
import com.brarotro.conversations.app.ui.compose.composables.GenericDialog
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract.Action
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract.Action.FetchViews
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract.Action.GlobalViewsExpanded
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract.Action.Logout
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract.Action.PrivateViewsExpanded
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract.Action.QueueViewsExpanded
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract.Action.SelectView
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract.Event.ViewSelected
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerContract.State
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView.DefaultQueue
import com.brarotro.conversations.app.ui.compose.screens.conversation.navigation.NavDrawerView.DefaultView
import com.brarotro.conversations.sdk.ui.compose.base.EventsProcessor
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

@Composable
internal fun NavDrawer(
    viewModel: NavDrawerViewModel,
    onViewClicked: (NavDrawerView) -> Unit
) {
    // The state is collected only while the lifecycle is at least STARTED, and each new State
    // recomposes the drawer.
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    // Only ViewSelected events are handled here: the view carried in rowData goes to
    // onViewClicked, so the caller reacts to a selection after the view model has processed
    // SelectView.
    EventsProcessor(viewModel.viewEvents) { event ->
        when (event) {
            is ViewSelected -> onViewClicked(event.rowData)
        }
    }

    // The Unit key makes FetchViews run once each time NavDrawer enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.executeAction(FetchViews)
    }

    // Passing executeAction as a reference keeps NavigationDrawerContent free of the view model,
    // so the preview can call it with a plain State and the default no-op handler.
    NavigationDrawerContent(state = state, onAction = viewModel::executeAction)
}

@Composable
internal fun NavigationDrawerContent(
    state: State,
    onAction: (Action) -> Unit = { },
) {
    Surface(color = BepoTheme.colors.backgroundPrimary) {
        Column {
            Header()
            // weight(1f) gives the list all height the Header and Footer leave, so the footer
            // stays at the bottom and only the list scrolls. The calls below set the section
            // order; only the global group lacks an emptiness check, so its header shows even with
            // no views.
            LazyColumn(modifier = Modifier.weight(1f)) {
                myWork(state, onAction)
                globalViews(state, onAction)
                privateViews(state, onAction)
                queueViews(state, onAction)
            }
            Footer(onAction)
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun NavigationDrawerPreview() {
    BepoTheme {
        // Default State() plus the default no-op onAction lets the preview render without a view
        // model.
        NavigationDrawerContent(
            state = State(),
        )
    }
}

@Composable
internal fun NavigationDrawerRow(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    isSelected: Boolean = false,
    isHighlighted: Boolean = false,
    onClick: () -> Unit,
) {
    // Padding is applied after clickable, so the whole padded row, not just the text, reacts to
    // taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (isSelected) BepoTheme.colors.backgroundInteractiveDragged else BepoTheme.colors.backgroundPrimary)
            .clip(BepoTheme.shapes.material.small)
            .clickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With weight(1f) the title takes all width the subtitle leaves and is cut to one
        // ellipsized line, so a long name never pushes the count off screen.
        Text(
            modifier = Modifier.weight(1f),
            text = title,
            color = if (isHighlighted) BepoTheme.colors.buttonSecondary else BepoTheme.colors.textSecondary,
            style = BepoTheme.typography.textLgRegular,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // A null subtitle adds no second Text, and the title then fills the row.
        subtitle?.let {
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = it,
                color = BepoTheme.colors.textSubdued,
                style = BepoTheme.typography.textLgRegular
            )
        }
    }
}

@Composable
fun NavigationDrawerToggleRow(
    title: String,
    isOpen: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    // The row keeps no state of its own: a tap reports the inverse of isOpen, and the row only
    // changes once the caller passes the new value back in.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(BepoTheme.shapes.material.small)
            .clickable { onToggle(!isOpen) }
            .padding(horizontal = 8.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = BepoTheme.colors.textSecondary,
            style = BepoTheme.typography.textLgRegular
        )

        Spacer(Modifier.weight(1f))

        Icon(
            painter = painterResource(com.brarotro.conversations.common.R.drawable.cm_ic_chevron),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .rotate(if (isOpen) 0f else 270f),
            tint = BepoTheme.colors.icon
        )
    }
}

/**
 * The header row is added even when globalViews is empty, because, unlike the private and queue
 * groups, no emptiness check comes first.
 */
fun LazyListScope.globalViews(
    state: State,
    executeAction: (Action) -> Unit = { }
) {
    navigationDrawerViewGroup(
        scope = this,
        expanded = state.isGlobalViewExpanded,
        nameRes = com.brarotro.conversations.common.R.string.global_views,
        selectedId = state.selectedViewId,
        views = state.globalViews,
        onClick = { executeAction(SelectView(it)) },
        onExpandedClick = { executeAction(GlobalViewsExpanded(it)) }
    )
}

/**
 * Adds a single top-level row for the my-work view. It is not indented and never highlighted, and
 * tapping it sends SelectView like any grouped view.
 */
fun LazyListScope.myWork(
    state: State,
    executeAction: (Action) -> Unit = { }
) {
    item(key = state.myWorkView.id) {
        val myWorkView = state.myWorkView
        NavigationDrawerRow(
            title = myWorkView.name(LocalContext.current).orEmpty(),
            subtitle = myWorkView.displayCount(),
            isSelected = myWorkView.id == state.selectedViewId,
            onClick = { executeAction(SelectView(myWorkView)) }
        )
    }
}

fun LazyListScope.privateViews(
    state: State,
    executeAction: (Action) -> Unit = { }
) {
    // With no private views the group is skipped entirely, including its toggle header.
    if (state.privateViews.isEmpty()) {
        return
    }

    navigationDrawerViewGroup(
        scope = this,
        expanded = state.isPrivateViewExpanded,
        nameRes = com.brarotro.conversations.common.R.string.private_views,
        selectedId = state.selectedViewId,
        views = state.privateViews,
        onClick = { executeAction(SelectView(it)) },
        onExpandedClick = { executeAction(PrivateViewsExpanded(it)) }
    )
}

fun LazyListScope.queueViews(
    state: State,
    executeAction: (Action) -> Unit = { }
) {
    // As with private views, an empty queue list emits neither header nor rows.
    if (state.queueViews.isEmpty()) {
        return
    }

    navigationDrawerViewGroup(
        scope = this,
        expanded = state.isQueueViewExpanded,
        nameRes = com.brarotro.conversations.common.R.string.queues,
        selectedId = state.selectedViewId,
        views = state.queueViews,
        onClick = { executeAction(SelectView(it)) },
        onExpandedClick = { executeAction(QueueViewsExpanded(it)) }
    )
}

/**
 * Not composable itself: it runs inside the LazyColumn builder and adds items to the given scope,
 * and only the item bodies are composed. It emits one toggle header keyed by the group's string
 * resource id, and, when expanded, one indented row per view.
 */
private fun navigationDrawerViewGroup(
    scope: LazyListScope,
    expanded: Boolean,
    @StringRes nameRes: Int,
    selectedId: String?,
    views: List<NavDrawerView>,
    onClick: (NavDrawerView) -> Unit,
    onExpandedClick: (Boolean) -> Unit,
) {
    scope.item(key = nameRes) {
        NavigationDrawerToggleRow(
            title = stringResource(nameRes),
            isOpen = expanded,
            onToggle = onExpandedClick
        )
    }

    // When collapsed only the header is emitted, so hidden views take no list slots.
    if (expanded) {
        // Views without an id fall back to their hash code as list key
        scope.items(
            items = views,
            key = { it.id ?: it.hashCode() }
        ) { view ->
            val title = view.name(LocalContext.current).orEmpty()
            val subtitle = view.displayCount()
            // A row counts as selected when its id equals selectedId; if both are null it is
            // selected as well.
            val isSelected = view.id == selectedId
            // Default views and default queues get the highlight color, so they stand out from
            // user-made views in the same group.
            val isDefault = view is DefaultView || view is DefaultQueue
            NavigationDrawerRow(
                modifier = Modifier.padding(start = 20.dp),
                title = title,
                subtitle = subtitle,
                isSelected = isSelected,
                isHighlighted = isDefault,
                onClick = { onClick(view) }
            )
        }
    }
}

@Composable
internal fun Header() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The logo has no content description, so accessibility services skip it and read only the
        // text beside it.
        Image(
            painter = painterResource(R.drawable.ic_conversations_logo_no_text),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = stringResource(com.brarotro.conversations.common.R.string.conversations),
            style = BepoTheme.typography.headingMdRegular
        )
    }
}

@Composable
internal fun Footer(
    onAction: (Action) -> Unit,
) {
    // Locals and the feedback URL are read during composition, because the onClick lambdas below
    // are not composable and cannot read them.
    val uriHandler = LocalUriHandler.current
    val feedbackUrl = stringResource(R.string.feedback_form_url)
    // rememberSaveable keeps the logout dialog open across configuration changes.
    var showLogoutDialog by rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BepoButton.Tertiary(
            text = stringResource(com.brarotro.conversations.common.R.string.send_feedback),
            modifier = Modifier.fillMaxWidth(),
            onClick = { uriHandler.openUri(feedbackUrl) },
        )
        BepoButton.Tertiary(
            text = stringResource(com.brarotro.conversations.common.R.string.logout).toUpperCase(Locale.current),
            modifier = Modifier.fillMaxWidth(),
            onClick = { showLogoutDialog = true },
        )

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            text = stringResource(
                com.brarotro.conversations.common.R.string.app_version,
                "2.8.0",
                "240"
            ) + " " + stringResource(
                com.brarotro.conversations.common.R.string.sdk_version,
                "2.8.0",
                "240"
            ),
            color = BepoTheme.colors.textSubdued,
            style = BepoTheme.typography.textSmRegular
        )
    }
    // Cancel is the dismiss button; the confirm button performs the logout.
    if (showLogoutDialog) {
        GenericDialog(
            dismissButtonText = stringResource(com.brarotro.conversations.common.R.string.cancel),
            onDismissRequest = { showLogoutDialog = false },
            message = stringResource(com.brarotro.conversations.common.R.string.do_you_really_want_to_log_out_of_conversations),
            confirmButtonText = stringResource(com.brarotro.conversations.common.R.string.logout),
            onConfirm = {
                onAction(Logout)
                context.startActivity(LoginActivity.startIntent(context, isUserTriggeredLogout = true))
            },
        )
    }
}
