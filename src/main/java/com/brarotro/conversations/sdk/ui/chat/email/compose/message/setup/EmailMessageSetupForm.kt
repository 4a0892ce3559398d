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

object EmailMessageSetupForm {

    @Composable
    fun SingleDestination(
        modifier: Modifier = Modifier,
        destination: EmailMessageSetupFormState.SingleDestination = EmailMessageSetupFormState.SingleDestination(),
        onSenderSelected: (SenderPickerItem.Value) -> Unit = { },
        onFocusChanged: (Boolean) -> Unit = { },
        onInput: (String) -> Unit = { },
        onItemSelected: (DestinationTextFieldItem) -> Unit = { },
        onTextSubmitted: (String) -> Unit = { },
        onFocus: () -> Unit = { },
        onChipsInput: (ChipsTextFieldState) -> Unit = { },
        onAction: () -> Unit = { },
        onChipsSubmitted: (ChipsTextFieldState) -> Unit = { },
        colors: TextFieldColors = TextFieldDefaults.textFieldColors(
            backgroundColor = BepoTheme.getSurfaceColor(),
        ),
    ) {
        // Arguments are passed by position, so their order must match the shared form's parameter
        // order. Reordering either list silently rewires callbacks of the same type. In this slot,
        // onTextSubmitted and onChipsInput sit where the multiple-destination variant passes
        // onTextChanged and onChipsRemoved.
        EmailMessageSetupForm(
            modifier,
            destination,
            onSenderSelected,
            onFocusChanged,
            onTextSubmitted,
            onFocus,
            onChipsInput,
            onAction,
            onChipsSubmitted,
            colors,
        ) {
            // onInput and onItemSelected reach only this field, not the shared form. The same
            // colors go to both so the field matches the surrounding surface.
            SingleDestinationField(
                state = destination,
                colors = colors,
                onInput = onInput,
                onItemSelected = onItemSelected,
            )
        }
    }

    @Composable
    fun MultipleDestinations(
        modifier: Modifier = Modifier,
        destinations: EmailMessageSetupFormState.MultipleDestinations = EmailMessageSetupFormState.MultipleDestinations(),
        onSenderSelected: (SenderPickerItem.Value) -> Unit = { },
        onFocusChanged: (Boolean) -> Unit = { },
        onClear: () -> Unit = { },
        onChipsChanged: (ChipsTextFieldState) -> Unit = { },
        onTextChanged: (String) -> Unit = { },
        onFocus: () -> Unit = { },
        onChipsRemoved: (ChipsTextFieldState) -> Unit = { },
        onAction: () -> Unit = { },
        onChipsSubmitted: (ChipsTextFieldState) -> Unit = { },
        colors: TextFieldColors = TextFieldDefaults.textFieldColors(
            backgroundColor = BepoTheme.getSurfaceColor(),
        )
    ) {
        // Same positional contract as the single-destination call. onTextChanged and
        // onChipsRemoved fill the slots used there by onTextSubmitted and onChipsInput.
        EmailMessageSetupForm(
            modifier,
            destinations,
            onSenderSelected,
            onFocusChanged,
            onTextChanged,
            onFocus,
            onChipsRemoved,
            onAction,
            onChipsSubmitted,
            colors,
        ) {
            // onClear and onChipsChanged reach only this field. This field gets no colors
            // argument, so only the shared form uses the colors parameter here.
            MultipleDestinationsField(
                state = destinations,
                onClear = onClear,
                onChipsChanged = onChipsChanged,
            )
        }
    }
}
