/*
 * Shows a preview of one macro before it is applied. MacroPreviewScreen collects the view model's
 * state and asks the view model to load the macro for the given id and channel. It then passes
 * that state, with the apply and back callbacks, to the stateless MacroPreviewContent, which
 * places a top bar and a body inside a BepoScaffold. Macro lays out the macro name, an optional
 * warning, the actions sorted by their order, and an apply button that reports the macro id.
 * MacroAction hides a template action that does not match the channel and flags a recipient action
 * that does not match the channel. The previews render fixed states with no view model.
 */
package com.brarotro.conversations.sdk.ui.chat.input.macros.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.localisedName
import com.brarotro.conversations.sdk.models.macro.Macro
import com.brarotro.conversations.sdk.models.macro.MacroAction as Action
import com.brarotro.conversations.sdk.models.macro.MacroActionType
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoButton
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoHelperText
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoHelperTextType
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoScaffold
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoSnackbarHostState
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

@Composable
internal fun MacroPreviewScreen(
    viewModel: MacroPreviewViewModel,
    macroId: String,
    channel: MessageChannel,
    onMacroApplied: (macroId: String) -> Unit,
    onNavBack: () -> Unit,
) {
    // The state is collected only while the lifecycle is at least STARTED, and each new state
    // recomposes the content below.
    val state by viewModel.viewState.collectAsStateWithLifecycle()
    // Remembered so that the same host instance survives recompositions and is passed to the
    // scaffold each time.
    val snackbarHostState = remember { BepoSnackbarHostState() }

    // Keyed on macroId and channel, so showMacro runs once on entry and again only when either key
    // changes, not on every recomposition.
    LaunchedEffect(macroId, channel) {
        viewModel.showMacro(macroId, channel)
    }

    MacroPreviewContent(
        state = state,
        snackbarHostState = snackbarHostState,
        onMacroApplied = onMacroApplied,
        onNavBack = onNavBack,
    )
}

@Composable
internal fun MacroPreviewContent(
    state: MacroPreviewContract.State,
    snackbarHostState: BepoSnackbarHostState,
    onMacroApplied: (macroId: String) -> Unit,
    onNavBack: () -> Unit,
) {
    // Takes plain state and callbacks rather than the view model, which lets the previews below
    // drive it directly.
    BepoScaffold(
        topBar = {
            MacroPreviewTopBarContent(onNavBack)
        },
        snackbarHostState = snackbarHostState,
        content = { paddingValues ->
            MacroPreviewBodyContent(state, onMacroApplied).invoke(paddingValues)
        },
    )
}

/**
 * Needs a ColumnScope receiver because the list uses weight, which exists only inside a Column.
 */
@Composable
internal fun ColumnScope.Macro(
    macroPreviewState: MacroPreviewContract.State,
    onMacroApplied: (macroId: String) -> Unit,
) {
    // The bottom padding under the name drops to 0dp when the warning is shown, because the
    // warning item brings its own 8dp of vertical padding. Without the warning, the name gets the
    // full 16dp.
    val padding = Modifier.padding(
        start = 16.dp,
        top = 16.dp,
        end = 16.dp,
        bottom = if (macroPreviewState.showNotAppliedActionsWarnings) {
            0.dp
        } else {
            16.dp
        }
    )

    Text(
        modifier = padding,
        text = macroPreviewState.macro?.name.orEmpty(),
        style = BepoTheme.typography.material.subtitle1.copy(
            fontWeight = FontWeight.Bold
        ),
    )

    val macroActions = macroPreviewState.macroActions

    // weight(1f) gives the list all the height that the name and the button leave over, so the
    // button stays at the bottom and the list scrolls.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
    ) {
        if (macroPreviewState.showNotAppliedActionsWarnings) {
            item {
                MacroActionsWarning()
            }
        }

        // sortedBy is stable, so actions with equal actionOrder keep the order they arrived in.
        // For example, orders 2, 1, 2 with ids a, b, c render as b, a, c.
        val sortedMacros =
            macroActions.sortedBy { it.action.actionOrder }

        // Each item is keyed by its action id, or by the object's hashCode when the id is null, so
        // that row state follows the action rather than its position.
        items(
            items = sortedMacros,
            key = { extendedMacroAction ->
                extendedMacroAction.action.id
                    ?: extendedMacroAction.hashCode()
            },
        ) { extendedMacroAction ->
            MacroAction(extendedMacroAction)
        }
    }

    BepoButton.Primary(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        text = stringResource(R.string.apply_macro),
        onClick = {
            macroPreviewState.macro?.id?.let(onMacroApplied)
        }
    )
}

/**
 * Renders one action as a one-line type label above either its preview value, capped at three
 * lines, or a danger message.
 */
@Composable
private fun MacroAction(
    macroAction: MacroActionExtended,
    modifier: Modifier = Modifier,
) {
    // An early return emits nothing, so a mismatched template takes no space, although the lazy
    // list still holds an item for it.
    if (macroAction.action.action == MacroActionType.SET_TEMPLATE && macroAction.isChannelMismatch) {
        return
    }

    Column(
        modifier = modifier.padding(
            vertical = 8.dp,
            horizontal = 16.dp
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = macroAction.action.action.localisedName(LocalContext.current),
            style = BepoTheme.typography.material.subtitle2,
            color = BepoTheme.colors.textSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // Only recipient actions show the mismatch message. A mismatched action of any other type
        // except a template still shows its value.
        if (macroAction.action.action == MacroActionType.SET_RECIPIENT && macroAction.isChannelMismatch) {
            BepoHelperText(
                type = BepoHelperTextType.Danger,
                text = stringResource(R.string.macro_sender_channel_mismatch),
                style = BepoTheme.typography.material.body2,
            )
        } else {
            Text(
                text = macroAction.localisedValue(LocalContext.current),
                style = BepoTheme.typography.material.body2,
                color = BepoTheme.colors.textSecondary,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * A plain sender row with a label and its value.
 */
@Composable
@Preview(showBackground = true)
private fun MacroActionPreview() {
    BepoTheme {
        MacroAction(
            macroAction = MacroActionExtended(
                action = Action(
                    id = "123",
                    action = MacroActionType.SET_SENDER,
                ),
                previewValue = "Displayed name",
            )
        )
    }
}

/**
 * A template for another channel, so this preview renders as empty.
 */
@Composable
@Preview(showBackground = true)
private fun MacroActionChannelMismatchPreview() {
    BepoTheme {
        MacroAction(
            macroAction = MacroActionExtended(
                action = Action(
                    id = "123",
                    action = MacroActionType.SET_TEMPLATE,
                ),
                isChannelMismatch = true,
            )
        )
    }
}

@Composable
@Preview
private fun MacroPreviewContentPreview() {
    // Of the three actions, the template with a channel mismatch emits nothing, so only the two
    // sender rows show.
    BepoTheme {
        MacroPreviewContent(
            state = MacroPreviewContract.State(
                macro = Macro(
                    id = "123",
                    name = "Macro name",
                    actions = listOf(
                        Action(action = MacroActionType.SET_SENDER)
                    ),
                ),
                macroActions = listOf(
                    MacroActionExtended(
                        action = Action(id = "1", action = MacroActionType.SET_SENDER),
                        previewValue = "Displayed name",
                    ),
                    MacroActionExtended(
                        action = Action(id = "2", action = MacroActionType.SET_SENDER),
                        previewValue = "Email name",
                    ),
                    MacroActionExtended(
                        action = Action(id = "3", action = MacroActionType.SET_TEMPLATE),
                        previewValue = "Template name",
                        isChannelMismatch = true,
                    )
                ),
            ),
            snackbarHostState = remember { BepoSnackbarHostState() },
            onMacroApplied = {
                // Do nothing
            },
            onNavBack = {
                // Do nothing
            },
        )
    }
}

@Composable
@Preview
private fun ErrorMacroPreviewContentPreview() {
    // With no actions, the body has only the title, an empty list area and the apply button.
    BepoTheme {
        MacroPreviewContent(
            state = MacroPreviewContract.State(
                macro = Macro(
                    id = "123",
                    name = "Macro name",
                    actions = listOf(
                        Action(action = MacroActionType.SET_SENDER)
                    ),
                ),
                macroActions = emptyList(),
            ),
            snackbarHostState = remember { BepoSnackbarHostState() },
            onMacroApplied = {
                // Do nothing
            },
            onNavBack = {
                // Do nothing
            },
        )
    }
}

/** Warning over the actions that some of them do not apply to this conversation. */
@Composable
private fun MacroActionsWarning() {
    // The 16dp horizontal padding lines the warning up with the action rows below it.
    BepoHelperText(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        type = BepoHelperTextType.Warning,
        text = stringResource(R.string.macro_actions_not_meeting_criteria),
    )
}
