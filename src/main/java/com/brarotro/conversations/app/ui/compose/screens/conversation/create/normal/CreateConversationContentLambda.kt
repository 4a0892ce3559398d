/*
 * Renders the create-conversation form from one state snapshot and sends user input back as
 * contract actions through onEvent. The class captures the state and the callback, and Compose
 * calls it with the scaffold's inner padding. A scrollable column stacks a loading bar, the sender
 * picker, the destination field, optional parameter fields and a warning toast. The sender picker
 * sends SetFrom, and the destination field sends FetchCustomers on each edit and SetTo on
 * selection. Apart from the scroll position, the content keeps no state of its own: every value
 * shown comes from the snapshot.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create.normal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.app.utils.orDefault
import com.brarotro.conversations.common.R
import com.brarotro.conversations.sdk.ui.compose.DestinationTextField
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldItem
import com.brarotro.conversations.sdk.ui.compose.DestinationTextFieldState
import com.brarotro.conversations.sdk.ui.compose.SenderPicker
import com.brarotro.conversations.sdk.ui.compose.SenderPickerItem
import com.brarotro.conversations.sdk.ui.compose.SenderPickerState
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoToast
import com.brarotro.conversations.sdk.ui.compose.bepo.ToastType

/**
 * Wraps the screen content as an invokable object, so a caller can pass it where a content lambda
 * taking PaddingValues is expected.
 */
class CreateConversationContentLambda(
    private val state: CreateConversationContract.State,
    private val onEvent: (CreateConversationContract.Action) -> Unit,
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The padding comes after verticalScroll, so the inner padding is applied to the scrolled
        // content rather than to the scroll viewport.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (state.loading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            } else {
                // The spacer reserves the indicator's stroke height while nothing is loading, so
                // the fields below keep their place when loading toggles.
                Spacer(modifier = Modifier.height(ProgressIndicatorDefaults.StrokeWidth))
            }
            // A fetch error wins over an empty list. For example, if isFetchSendersError is true
            // and senders is empty, the failure message is shown. A null sender list (not yet
            // loaded) or a non-empty one gives no error text.
            val senderStringRes = when {
                state.isFetchSendersError -> R.string.failed_to_obtain_sender_values
                state.senders?.isEmpty() == true -> R.string.no_sender_values_available
                else -> null
            }
            SenderPicker(
                state = SenderPickerState(
                    value = state.from,
                    pickerItems = state.senders.toSenderPickerSuggestions(
                        context = LocalContext.current,
                    ),
                    loading = state.fromLoading,
                    error = senderStringRes?.let { stringResource(id = it) },
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp),
                label = stringResource(R.string.from),
                onItemSelected = { onEvent(CreateConversationContract.Action.SetFrom(it)) },
            )
            // The destination field is disabled until the chosen sender has a channel, and that
            // channel is passed in so the field matches the sender.
            DestinationTextField(
                state = DestinationTextFieldState(
                    channel = state.from?.channel,
                    value = state.to,
                    menuItems = state.destinations,
                    error = if (state.isToBlocked) {
                        // This message shows only when the state marks the chosen recipient as
                        // blocked.
                        stringResource(id = R.string.blocked_recipient)
                    } else {
                        null
                    },
                    loading = state.toLoading,
                    enabled = state.from?.channel != null
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 8.dp),
                label = stringResource(R.string.to),
                onTextChanged = { onEvent(CreateConversationContract.Action.FetchCustomers(it)) },
                onItemSelected = { onEvent(CreateConversationContract.Action.SetTo(it)) },
            )
            // The parameter fields appear only when a restricted channel is set and the toolbar
            // action is not Open. They receive the same onEvent, so their input reaches the same
            // handler.
            if (state.restrictedChannel != null && state.toolbarAction !is ToolbarAction.Open) {
                ParameterFields(
                    state = state,
                    onEvent = onEvent
                )
            }
            if (state.to is DestinationTextFieldItem.NotValid) {
                Spacer(modifier = Modifier.weight(1f))
                // The explicit cast is needed because state.to is a property of another object, so
                // Kotlin does not smart-cast it after the is check. The display name fills the
                // first format argument, and the sender's channel (through orDefault) fills the
                // second.
                val param = (state.to as DestinationTextFieldItem.NotValid).displayName()
                BepoToast(
                    message = stringResource(R.string.channel_not_available, param, state.from?.channel.orDefault()),
                    type = ToastType.Warning
                )
            }
        }
    }
}
