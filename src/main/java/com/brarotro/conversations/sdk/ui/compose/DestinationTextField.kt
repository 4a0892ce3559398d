/*
 * Lets the user type a destination or pick one from a dropdown of existing ones, and reports the
 * outcome through onItemSelected. Typed text is checked against the channel: an e-mail address for
 * EMAIL, a phone number for phone-based channels. It becomes a New item, a NotValid item or Empty,
 * but only while nothing has been picked from the menu. Typed text also flows to onTextChanged, so
 * the caller can refresh state.menuItems, which in turn opens or closes the menu. The extension
 * functions turn customer lists into the sorted, de-flagged item sets that feed that menu.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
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
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.brarotro.conversations.common.R
import com.brarotro.conversations.common.utils.isBlockedFor
import com.brarotro.conversations.common.utils.isEmail
import com.brarotro.conversations.common.utils.isPhoneBased
import com.brarotro.conversations.common.utils.isPhoneNumber
import com.brarotro.conversations.sdk.models.contacts.BlockableCustomer
import com.brarotro.conversations.sdk.models.contacts.BlockableDestination
import com.brarotro.conversations.sdk.models.messages.MessageChannel
import com.brarotro.conversations.sdk.ui.compose.bepo.theme.BepoTheme
import unnamed.getSurfaceColor

/**
 * A text field with a dropdown menu that allows the user to select an existing item or to create a new one.
 *
 * @param state the state of the text field.
 * @param modifier the modifier to apply to this layout.
 * @param label the optional label to be displayed.
 * @param supportingText the optional supporting text to be displayed below the text field.
 * @param colors the colors to apply to the text field.
 * @param menuColors the colors to apply to the dropdown menu items.
 * @param onTextChanged the callback that is triggered when the text input of the text field changes.
 * @param onItemSelected the callback that is triggered when the user selects an item. If the user doesn't select an item but
 * enters a text directly then the item will be [DestinationTextFieldItem.New], [DestinationTextFieldItem.NotValid]
 * or [DestinationTextFieldItem.Empty].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DestinationTextField(
    state: DestinationTextFieldState,
    modifier: Modifier = Modifier,
    label: String? = null,
    supportingText: String? = null,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(backgroundColor = getSurfaceColor(BepoTheme)),
    menuColors: DestinationTextFieldMenuColors = DestinationTextFieldMenuDefaults.colors(),
    onTextChanged: (String) -> Unit = { },
    onItemSelected: (DestinationTextFieldItem) -> Unit = { },
) {
    var menuExpanded by remember { mutableStateOf(false) }
    // Holds the item last picked from the menu and survives configuration changes. Null means the
    // text was typed, which is the only case validateInput acts on.
    var textFieldSelectedItem by rememberSaveable { mutableStateOf(state.value) }
    // Keyed on state.value, so a new value from the caller resets the text to that item's display
    // name, or to an empty string when the value is null.
    var textFieldValue by remember(state.value) { mutableStateOf(state.value?.displayName() ?: "") }
    // Written only when the user types, never when a menu item is picked. Picking therefore
    // neither fires onTextChanged nor re-runs the menu effect below.
    var currentDropdownText by rememberSaveable { mutableStateOf("") }
    var textFieldFocused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val localFocusManager = LocalFocusManager.current
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // The error is hidden while the user is picking from the open menu.
    val isError = (!state.error.isNullOrBlank() || state.value is DestinationTextFieldItem.NotValid) &&
        (!textFieldFocused || !menuExpanded)
    // Lets the collector started once below always call the newest onTextChanged without
    // restarting the effect.
    val currentOnTextChanged by rememberUpdatedState(onTextChanged)

    // Runs once when the field enters composition. Focus is requested before collecting because
    // collect never returns. snapshotFlow emits the current text first (initially ""), then each
    // distinct change.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        snapshotFlow { currentDropdownText }.collect { currentOnTextChanged(it) }
    }

    // Re-evaluated whenever the typed text or the menu items change. The menu opens only if the
    // field has focus and there is at least one item; for example, a focused field with an empty
    // item list stays closed.
    LaunchedEffect(currentDropdownText, state.menuItems) {
        menuExpanded = textFieldFocused && state.menuItems.isNotEmpty()
    }

    // Turns typed text into an item when nothing was picked from the menu.
    val validateInput: (Boolean) -> Unit = { markNotValid ->
        if (textFieldSelectedItem == null) {
            // Empty text reports Empty whatever markNotValid is. Non-empty text that fails
            // validation is reported only when markNotValid is true, so partial input like "ab" is
            // not flagged while typing but becomes NotValid("ab") on focus loss.
            if (textFieldValue.isNotEmpty()) {
                // && binds tighter than ||, so this reads (EMAIL and valid e-mail) or (phone-based
                // channel and valid phone number).
                if (state.channel == MessageChannel.EMAIL && textFieldValue.isEmail() ||
                    state.channel.isPhoneBased() && textFieldValue.isPhoneNumber()
                ) {
                    // Reported on every keystroke that yields a valid value, so onItemSelected may
                    // be called repeatedly as the text grows.
                    onItemSelected(DestinationTextFieldItem.New(textFieldValue))
                } else if (markNotValid) {
                    onItemSelected(DestinationTextFieldItem.NotValid(textFieldValue))
                }
            } else {
                onItemSelected(DestinationTextFieldItem.Empty)
            }
        }
    }

    // Expansion requests from the box, such as a tap on the field, are ignored while the state is
    // disabled.
    ExposedDropdownMenuBox(
        expanded = menuExpanded,
        onExpandedChange = { expanded: Boolean ->
            if (state.enabled) {
                menuExpanded = expanded
            }
        },
        modifier = modifier
    ) {
        // Stacks the text field above its optional supporting text inside the dropdown anchor.
        Column {
            OutlinedTextField(
                value = textFieldValue,
                onValueChange = { newText ->
                    textFieldValue = newText
                    currentDropdownText = newText
                    textFieldSelectedItem = null
                    validateInput(false)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .onFocusChanged { focusState ->
                        textFieldFocused = focusState.isFocused
                        // Losing focus validates strictly. The Done key clears focus, so it also
                        // ends here.
                        if (!focusState.isFocused) {
                            validateInput(true)
                        }
                    },
                enabled = state.enabled,
                isError = isError,
                keyboardActions = KeyboardActions(
                    onDone = {
                        softwareKeyboardController?.hide()
                        localFocusManager.clearFocus()
                    },
                ),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done,
                ),
                trailingIcon = {
                    ExposedDropdownMenuDefaults.TrailingIcon(
                        expanded = menuExpanded,
                    )
                },
                colors = colors,
                label = {
                    if (!label.isNullOrBlank()) {
                        // The label slot is always passed, but it stays empty when the label is
                        // null or blank.
                        Text(label)
                    }
                },
                singleLine = true,
            )
            if (!supportingText.isNullOrBlank()) {
                Text(supportingText)
            }
        }

        // Called inside the ExposedDropdownMenuBox scope, which anchors the menu to the field.
        ExposedDropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false },
        ) {
            // A pick stores the item so later validation is skipped, shows its display name,
            // closes the menu and hides the keyboard before reporting it.
            state.menuItems.forEach { item ->
                MenuItem(
                    item = item,
                    colors = menuColors,
                    onClick = { selected ->
                        textFieldSelectedItem = selected
                        textFieldValue = selected.displayName()
                        menuExpanded = false
                        softwareKeyboardController?.hide()
                        onItemSelected(selected)
                    },
                )
            }
        }
    }
}

/**
 * Renders one Existing item. Disabled items are dimmed with the disabled alpha and are not
 * clickable. The zero padding leaves the spacing to the item content.
 */
@Composable
internal fun MenuItem(
    item: DestinationTextFieldItem.Existing,
    colors: DestinationTextFieldMenuColors = DestinationTextFieldMenuDefaults.colors(),
    onClick: (DestinationTextFieldItem) -> Unit,
) {
    val alpha = if (item.enabled) ContentAlpha.high else ContentAlpha.disabled
    DropdownMenuItem(
        onClick = { onClick(item) },
        modifier = Modifier.alpha(alpha),
        enabled = item.enabled,
        contentPadding = PaddingValues(0.dp),
    ) {
        // DestinationMenuItemContent returns content that is invoked here with this row scope as
        // its argument.
        DestinationMenuItemContent(item, colors)(this)
    }
}

/**
 * Flattens every customer's destinations into menu items. Customers with null destinations add
 * nothing. The given filter runs first, then destinations with a null or blank number are dropped.
 * Each item is enabled only if its destination is neither blocked for sender nor equal to sender.
 * The blocked description is attached only to blocked destinations. The result is sorted by label,
 * then number, and toSet keeps that order.
 */
fun List<BlockableCustomer>.toDestinationTextFieldItems(
    filter: (BlockableDestination) -> Boolean = { true },
    sender: String? = null,
): Set<DestinationTextFieldItem.Existing> =
    flatMap { customer ->
        customer.destinations
            ?.filter(filter)
            ?.filter { !it.number.isNullOrBlank() }
            ?.map { destination ->
                val isBlocked = destination.isBlockedFor(sender)
                val isSender = destination.number?.equals(sender, ignoreCase = true) ?: false
                DestinationTextFieldItem.Existing(
                    customer.displayName ?: "",
                    destination.number ?: "",
                    customer,
                    !isBlocked && !isSender,
                    if (isBlocked) R.string.blocked_recipient else null,
                )
            }
            ?: emptyList()
    }
        .sortedWith(compareBy({ it.label }, { it.number }))
        .toSet()

/**
 * Builds e-mail suggestions for a query from the customers, keeping only EMAIL-channel
 * destinations and mapping each item to its destinationItem.
 */
fun List<BlockableCustomer>.toEmailSuggestions(
    query: String,
    sender: String?,
): Set<DestinationItem> {
    // A typed e-mail that no customer has yet is offered as a new suggestion.
    val customers = if (query.isEmail() &&
        none { customer -> customer.destinations?.any { it.number == query } == true }
    ) {
        this + BlockableCustomer(
            query.substringBefore("@"),
            destinations = listOf(BlockableDestination(query, MessageChannel.EMAIL)),
        )
    } else {
        // A query that is not an e-mail, or that some customer already has, adds nothing.
        this
    }
    // The EMAIL filter and the sender rules of toDestinationTextFieldItems apply to the added
    // entry as well.
    return customers
        .toDestinationTextFieldItems({ it.channel == MessageChannel.EMAIL }, sender)
        .map { it.destinationItem }
        .toSet()
}

/**
 * Shows a field whose value is already a New item, so it starts with that item's display name as
 * text.
 */
@Preview(showBackground = true)
@Composable
private fun DestinationTextFieldPreview() {
    // A non-null value makes textFieldSelectedItem non-null, so focus changes in this preview
    // trigger no validation.
    DestinationTextField(
        state = DestinationTextFieldState(
            channel = MessageChannel.EMAIL,
            value = DestinationTextFieldItem.New("Number"),
        ),
        label = "To",
        supportingText = "Helper text"
    )
}

/**
 * Shows the error styling. The non-blank error sets isError unless the field is focused with the
 * menu open.
 */
@Preview(showBackground = true)
@Composable
private fun DestinationTextFieldErrorPreview() {
    DestinationTextField(
        state = DestinationTextFieldState(
            channel = MessageChannel.EMAIL,
            error = "Something went wrong",
        ),
        label = "To",
        supportingText = "Helper text"
    )
}

/**
 * Shows the field with a state whose loading flag is set.
 */
@Preview(showBackground = true)
@Composable
private fun DestinationTextFieldLoadingPreview() {
    DestinationTextField(
        state = DestinationTextFieldState(
            channel = MessageChannel.EMAIL,
            loading = true,
        ),
        label = "To",
    )
}

/**
 * Shows a single menu item on its own, outside any dropdown.
 */
@Preview(showBackground = true)
@Composable
private fun DestinationMenuItemPreview() {
    MenuItem(
        item = DestinationTextFieldItem.Existing(
            label = "Name",
            number = "user@mail.example",
        ),
        onClick = { },
    )
}

/**
 * Shows a disabled item carrying the blocked-recipient description, as built for a blocked
 * destination.
 */
@Preview(showBackground = true)
@Composable
private fun DestinationMenuItemDisabledPreview() {
    MenuItem(
        item = DestinationTextFieldItem.Existing(
            label = "Name",
            number = "user@mail.example",
            enabled = false,
            descriptionRes = R.string.blocked_recipient,
        ),
        onClick = { },
    )
}
