/*
 * Builds the Compose form for setting up an email message: a loading bar or a spacer of equal
 * height, a sender picker, a caller-supplied recipient field, a subject field, a CC chips field
 * and an optional BCC chips field. The two public entry points in EmailMessageSetupForm pick which
 * recipient field fills the slot. They hand their state and callbacks to the shared internal form,
 * which draws the common rows around that slot. The form keeps no state of its own: every edit,
 * tap and selection goes back through a callback, and the caller must pass in the new state to
 * redraw.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.setup

import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.brarotro.conversations.sdk.ui.compose.ChipsTextFieldState
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldItem
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

import unnamed.getSurfaceColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.ChipsTextField
import com.brarotro.conversations.sdk.ui.compose.SenderPicker
import java.util.Locale

/**
 * Public entry points, one for each recipient layout; both draw the same surrounding form and
 * differ only in the field placed in its slot.
 */
object EmailMessageSetupForm {

    /**
     * Uses SingleDestinationField as the recipient field. Sender, focus and subject callbacks go
     * straight to the shared form, and the next four callbacks fill its CC and BCC slots in the
     * order they are listed.
     */
    @Composable
    fun SingleDestination(
        modifier: Modifier = Modifier,
        destination: EmailMessageSetupFormState.SingleDestination = EmailMessageSetupFormState.SingleDestination(),
        onSenderSelected: (SenderPickerItem.Value) -> Unit = { },
        onFocusChanged: (Boolean) -> Unit = { },
        onInput: (String) -> Unit = { },
        onItemSelected: (DestinationTextFieldItem) -> Unit = { },
        onSubjectChanged: (String) -> Unit = { },
        onFocus: () -> Unit = { },
        onChipsInput: (ChipsTextFieldState) -> Unit = { },
        onAction: () -> Unit = { },
        onChipsSubmitted: (ChipsTextFieldState) -> Unit = { },
        colors: TextFieldColors = TextFieldDefaults.textFieldColors(
            backgroundColor = getSurfaceColor(BepoTheme),
        ),
    ) {
        // Arguments are passed by position, so their order must match the shared form's parameter
        // order. Reordering either list silently rewires callbacks of the same type.
        EmailMessageSetupForm(
            modifier,
            destination,
            onSenderSelected,
            onFocusChanged,
            onSubjectChanged,
            onFocus,
            onChipsInput,
            onAction,
            onChipsSubmitted,
            colors,
        ) {
            // The field reports its typed text to onInput and a picked destination to
            // onItemSelected. The same colors go to both so the field matches the surrounding
            // surface.
            SingleDestinationField(
                destination = destination,
                colors = colors,
                onChange = onInput,
                onItemSelected = onItemSelected,
            ).Content(this)
        }
    }

    /**
     * Uses a tappable MultipleDestinationsField as the recipient field, whose taps ask the caller
     * to open a search screen. The To, CC and BCC fields each have a tap callback and a
     * chip-update callback.
     */
    @Composable
    fun MultipleDestinations(
        modifier: Modifier = Modifier,
        state: EmailMessageSetupFormState.MultipleDestinations = EmailMessageSetupFormState.MultipleDestinations(),
        setFrom: (SenderPickerItem.Value) -> Unit = { },
        onFromFocusChanged: (Boolean) -> Unit = { },
        onNavigateToToSearch: () -> Unit = { },
        setTo: (ChipsTextFieldState) -> Unit = { },
        setSubject: (String) -> Unit = { },
        onNavigateToCcSearch: () -> Unit = { },
        setCc: (ChipsTextFieldState) -> Unit = { },
        onNavigateToBccSearch: () -> Unit = { },
        setBcc: (ChipsTextFieldState) -> Unit = { },
        colors: TextFieldColors = TextFieldDefaults.textFieldColors(
            backgroundColor = getSurfaceColor(BepoTheme),
        )
    ) {
        // Same positional contract as the single-destination call: sender, focus, subject, then
        // the CC and BCC taps and chip edits.
        EmailMessageSetupForm(
            modifier,
            state,
            setFrom,
            onFromFocusChanged,
            setSubject,
            onNavigateToCcSearch,
            setCc,
            onNavigateToBccSearch,
            setBcc,
            colors,
        ) {
            // A tap on the To field opens its search and chip edits go to setTo. This field gets
            // no colors argument, so only the shared form uses the colors parameter here.
            MultipleDestinationsField(
                onClick = onNavigateToToSearch,
                destinations = state,
                onValueChange = setTo,
            ).Content(this)
        }
    }
}

// Produces the error content shown under a recipient field that holds a blocked address.
internal val blockedEmailError: @Composable () -> (@Composable () -> Unit) = {
    { Text(text = stringResource(R.string.email_blocked)) }
}

/**
 * Shared layout used by both entry points. The callbacks only report user actions, so what the
 * screen shows changes only when the caller passes a new state.
 */
@Composable
internal fun EmailMessageSetupForm(
    modifier: Modifier = Modifier,
    state: EmailMessageSetupFormState,
    onSenderPicked: (SenderPickerItem.Value) -> Unit = {},
    onFocusChanged: (Boolean) -> Unit = {},
    onSubjectChanged: (String) -> Unit = {},
    onCcClicked: () -> Unit = {},
    onCcChipsChanged: (ChipsTextFieldState) -> Unit = {},
    onBccClicked: () -> Unit = {},
    onBccChipsChanged: (ChipsTextFieldState) -> Unit = {},
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(backgroundColor = BepoTheme.colors.backgroundPrimary),
    content: @Composable (ColumnScope.() -> Unit) = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The spacer has the indicator's stroke height, so the rows below keep their position when
        // isLoading flips.
        if (state.isLoading) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        } else {
            Spacer(modifier = Modifier.height(ProgressIndicatorDefaults.StrokeWidth))
        }
        // Opening or closing the sender dropdown is reported through onFocusChanged, with true for
        // open and false for closed.
        SenderPicker(
            state.from,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp),
            label = stringResource(R.string.from),
            textFieldColors = colors,
            onItemSelected = onSenderPicked,
            onExpandedChanged = onFocusChanged
        )
        // The slot sits between sender and subject, so the recipient field appears in that
        // position; its receiver is this Column's scope.
        content()
        // A null subject is shown as an empty field, and typed text goes to the caller without
        // being changed.
        TextField(
            value = state.subject ?: "",
            onValueChange = onSubjectChanged,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp),
            label = {
                Text(
                    stringResource(R.string.subject)
                )
            },
            colors = colors
        )
        // Every state change from the field goes through clearValue() before it reaches
        // onCcChipsChanged. This is the same call the clear button makes on the current CC state.
        ChipsTextField(
            state = state.cc,
            onStateChanged = {
                onCcChipsChanged(it.clearValue())
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 8.dp)
                .clickable(
                    onClick = onCcClicked
                ),
            label = stringResource(R.string.cc).replaceFirstChar {
                // Capitalises only the first character, in the default locale; for example "cc"
                // becomes "Cc". A first character that is not lowercase is kept unchanged.
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            },
            enabled = true,
            maxLinesCount = 1,
            trailingIcon = {
                IconButton(onClick = { onCcChipsChanged(state.cc.clearValue()) }) {
                    // contentDescription is null, so accessibility services get no label for this
                    // button.
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            },
            errorText = if (state.cc.chips.any { it.isError }) blockedEmailError() else null
        )
        // When isBccFieldVisible is false, no BCC field is drawn, so onBccClicked and
        // onBccChipsChanged are never called.
        if (state.isBccFieldVisible) {
            // Same wiring as the CC field, plus a placeholder. The error line appears as soon as
            // any single BCC chip has isError set, and an empty chip list shows no error.
            ChipsTextField(
                state = state.bcc,
                onStateChanged = {
                    onBccChipsChanged(it.clearValue())
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp)
                    .clickable(
                        onClick = onBccClicked
                    ),
                label = stringResource(R.string.bcc).replaceFirstChar {
                    // Same first-letter rule as the CC label; the placeholder uses the raw string
                    // without this change.
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                },
                enabled = true,
                maxLinesCount = 1,
                trailingIcon = {
                    IconButton(onClick = { onBccChipsChanged(state.bcc.clearValue()) }) {
                        // Clearing BCC goes through onBccChipsChanged with the cleared current
                        // state, so the field does not clear itself.
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                },
                placeholder = stringResource(R.string.bcc),
                errorText = if (state.bcc.chips.any { it.isError }) blockedEmailError() else null
            )
        }
    }
}
