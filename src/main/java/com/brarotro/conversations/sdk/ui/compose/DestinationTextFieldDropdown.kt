/*
 * Draws a single-line destination field with an error or supporting line under it and an exposed
 * dropdown of matching items, all driven by MutableState holders passed in by the caller. Typing
 * writes the text into focusedState and textState and asks for the menu to expand. Focus changes
 * set loadingState, and on gaining focus they copy the typed text back and clear the selection.
 * The menu shows only while menuExpandedState is true and items exist. Choosing an item reports it
 * through onItemSelected and then clears focus, which runs the blur path.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme

/**
 * Keeps no state of its own: each recomposition reads the caller's holders and textFieldState, so
 * the caller must pass the same holders across recompositions for edits to persist.
 */
@OptIn(ExperimentalMaterialApi::class)
class DestinationTextFieldDropdown(
    private val textFieldState: DestinationTextFieldState,
    private val focusedState: MutableState<String>,
    private val textState: MutableState<String>,
    private val selectionState: MutableState<DestinationTextFieldItem?>,
    private val keyboardController: SoftwareKeyboardController?,
    private val onExpandedChange: (Boolean) -> Unit,
    private val focusRequester: FocusRequester,
    private val label: String?,
    private val isError: Boolean,
    private val focusManager: FocusManager,
    private val colors: TextFieldColors,
    private val supportingText: String?,
    private val loadingState: MutableState<Boolean>,
    private val menuExpandedState: MutableState<Boolean>,
    private val menuColors: DestinationTextFieldMenuColors,
    private val onItemSelected: (DestinationTextFieldItem) -> Unit,
) {
    /**
     * The DropdownMenu is emitted after the Column, not inside it, and is sized through the
     * exposed-dropdown scope.
     */
    @Composable
    fun DropdownContent(scope: ExposedDropdownMenuBoxScope) {
        Column {
            // The field shows focusedState, not textState; focus changes and keystrokes are routed
            // to the companion helpers.
            TextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .onFocusChanged { onFieldFocusChanged(
                        keyboardController = keyboardController,
                        onExpandedChange = onExpandedChange,
                        loadingState = loadingState,
                        textState = textState,
                        focusedState = focusedState,
                        selectionState = selectionState,
                        it = it,
                    ) }
                    .focusRequester(focusRequester),
                enabled = textFieldState.enabled,
                value = focusedState.value,
                onValueChange = { onTextChanged(
                    onExpandedChange = onExpandedChange,
                    focusedState = focusedState,
                    textState = textState,
                    it = it
                ) },
                label = label?.let {
                    {
                        // The label slot is filled only when a label string is given.
                        Text(
                            text = it
                        )
                    }
                },
                leadingIcon = if (loadingState.value) {
                    {
                        // onFieldFocusChanged sets loadingState to hasFocus, so this spinner stays
                        // in the leading slot for as long as the field is focused.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .size(24.dp),
                            strokeWidth = 2.dp
                        )
                    }
                } else {
                    // The channel image needs both a chosen value and a channel; if either is null
                    // the leading slot is empty.
                    if (textFieldState.value != null && textFieldState.channel != null && !loadingState.value) {
                        {
                            Image(
                                modifier = Modifier.size(24.dp),
                                painter = painterResource(textFieldState.channel.icon()),
                                contentDescription = stringResource(
                                    BepoString.channel_label,
                                    textFieldState.channel.displayName()
                                )
                            )
                        }
                    } else null
                },
                trailingIcon = when {
                    // The first matching branch wins, so a disabled field gets no trailing icon
                    // and the error close icon outranks the spinner. For example, enabled with
                    // isError and loading both true shows the close icon.
                    !textFieldState.enabled -> null
                    isError -> {
                        {
                            Icon(
                                painter = painterResource(com.brarotro.conversations.common.R.drawable.cm_ic_close),
                                contentDescription = stringResource(BepoString.cancelButtonAccessibility)
                            )
                        }
                    }

                    // This spinner follows textFieldState.loading, while the leading one follows
                    // loadingState.
                    textFieldState.loading -> {
                        {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(24.dp),
                                strokeWidth = 2.dp
                            )
                        }
                    }

                    textFieldState.value is DestinationTextFieldItem.New -> {
                        // A New value without an icon still gets a non-null slot that draws
                        // nothing.
                        @Composable {
                            (textFieldState.value as DestinationTextFieldItem.New).icon?.let {
                                Icon(
                                    painter = painterResource(it),
                                    contentDescription = null,
                                    tint = BepoTheme.colors.iconTertiary,
                                )
                            }
                        }
                    }

                    // The chevron appears only while there are items to open and the menu is
                    // closed.
                    textFieldState.menuItems.isNotEmpty() && !menuExpandedState.value -> {
                        {
                            Icon(
                                painter = painterResource(com.brarotro.conversations.common.R.drawable.cm_ic_chevron),
                                contentDescription = null,
                                tint = BepoTheme.colors.iconTertiary,
                            )
                        }
                    }

                    else -> null
                },
                isError = isError,
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    onKeyboardDone(
                        focusManager = focusManager,
                        menuExpandedState = menuExpandedState
                    )
                }),
                colors = colors
            )

            // Error text outranks supporting text, and blank strings count as absent, so with
            // neither present nothing is drawn below the field.
            when {
                !textFieldState.error.isNullOrBlank() -> {
                    Text(
                        modifier = Modifier
                            .padding(start = 16.dp),
                        text = textFieldState.error,
                        style = BepoTheme.typography.textSmRegular,
                        color = BepoTheme.colors.material.error
                    )
                }

                !supportingText.isNullOrBlank() -> {
                    Text(
                        modifier = Modifier
                            .padding(start = 16.dp),
                        text = supportingText,
                        style = BepoTheme.typography.textSmRegular,
                        color = BepoTheme.colors.textTertiary
                    )
                }
            }
        }

        // Both conditions are needed: an expanded state with an empty list keeps the popup closed.
        val renderMenu = menuExpandedState.value &&
                textFieldState.menuItems.isNotEmpty()
        // Non-focusable popup properties leave focus and the keyboard on the text field while the
        // menu is open, and exposedDropdownSize matches the menu's width to the field.
        DropdownMenu(
            expanded = renderMenu,
            onDismissRequest = {
                dismissMenu(menuExpandedState)
            },
            modifier = with(scope) { Modifier.exposedDropdownSize() },
            properties = PopupProperties(focusable = false)
        ) {
            // Selecting an item reports it first, then force-clears focus. Losing focus runs the
            // blur branch of onFieldFocusChanged, which hides the keyboard and calls
            // onExpandedChange(false).
            textFieldState.menuItems.forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        onItemSelected(item)
                        focusManager.clearFocus(true)
                    }
                ) {
                    // A new content object is built per item on each composition and invoked with
                    // this row's RowScope.
                    DestinationMenuItemContent(item, menuColors)(this)
                }
            }
        }
    }

    /**
     * Lets an instance be called like a composable inside an ExposedDropdownMenuBox content block.
     */
    @Composable
    operator fun invoke(scope: ExposedDropdownMenuBoxScope) {
        DropdownContent(scope)
    }

    /**
     * Each helper takes every state it touches as a parameter instead of reading the class fields.
     */
    private companion object {
        // On focus the field shows the typed text again and drops the selection; on blur the keyboard is hidden.
        fun onFieldFocusChanged(
            keyboardController: SoftwareKeyboardController?,
            onExpandedChange: (Boolean) -> Unit,
            loadingState: MutableState<Boolean>,
            textState: MutableState<String>,
            focusedState: MutableState<String>,
            selectionState: MutableState<DestinationTextFieldItem?>,
            it: FocusState,
        ) {
            // loadingState mirrors focus exactly: true while focused, false after blur.
            loadingState.value = it.hasFocus
            if (it.hasFocus) {
                // Example: after typing "par", textState holds "par", so refocusing puts "par"
                // back into the field whatever focusedState held.
                focusedState.value = textState.value
                selectionState.value = null
            } else {
                keyboardController?.hide()
                // The menu is asked to close on blur and to open on every keystroke.
                onExpandedChange(false)
            }
        }

        fun onTextChanged(
            onExpandedChange: (Boolean) -> Unit,
            focusedState: MutableState<String>,
            textState: MutableState<String>,
            it: String,
        ) {
            // Both holders get the same string, so textState has the latest typed query for the
            // next refocus.
            focusedState.value = it
            textState.value = it
            onExpandedChange(true)
        }

        fun onKeyboardDone(
            focusManager: FocusManager,
            menuExpandedState: MutableState<Boolean>,
        ) {
            // The menu is closed directly through its state before focus is cleared. clearFocus
            // then runs the blur path too, hiding the keyboard and calling
            // onExpandedChange(false).
            menuExpandedState.value = false
            focusManager.clearFocus()
        }

        fun dismissMenu(menuExpandedState: MutableState<Boolean>) {
            // Dismissal only collapses the menu; focus, keyboard and text are left as they are.
            menuExpandedState.value = false
        }
    }
}
