/*
 * A chip-input field: finished entries show as chips in a wrapping row, and the text being typed
 * sits at the end of that row. The state is hoisted, so every edit builds a new
 * ChipsTextFieldState and hands it to onStateChanged, and nothing changes until the caller passes
 * that state back in. ChipsTextField wraps Chips and Input in a Material decoration box. Input
 * turns its text into a chip on a new line or on Done, by way of the caller's onValueChange, and
 * Backspace in an empty input removes the last chip. Two extension functions convert between sets
 * of email strings and chip lists.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.brarotro.conversations.common.utils.takeIfNotBlank
import com.brarotro.conversations.common.utils.isEmail
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoInputChip
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoInputChipState
import com.brarotro.conversations.sdk.ui.compose.bepo.BepoTextFieldDefaults
import com.brarotro.conversations.sdk.ui.compose.bepo.ChipType
import com.brarotro.conversations.sdk.ui.compose.utils.rememberKeyboardController
import com.brarotro.conversations.sdk.ui.utils.filterNewLines

import kotlinx.coroutines.launch

/**
 * clickable defaults to enabled and goes to the decoration box, while enabled goes to the inner
 * input. This lets the container draw as active while typing is off. onValueChange decides whether
 * text becomes a chip, and returning null adds nothing. The default builds a ChipState from the
 * text, or returns null when takeIfNotBlank returns null.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun ChipsTextField(
    state: ChipsTextFieldState,
    onStateChanged: (ChipsTextFieldState) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    enabled: Boolean = true,
    clickable: Boolean = enabled,
    autoFocus: Boolean = true,
    horizontalSpacing: Dp = 4.dp,
    verticalSpacing: Dp = 4.dp,
    maxLinesCount: Int = 3,
    keyboardType: KeyboardType = KeyboardType.Text,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = BepoTextFieldDefaults.colors(),
    onValueChange: (TextFieldValue) -> ChipState? = { it.text.takeIfNotBlank()?.let { text -> ChipState(text) } },
    contentPadding: PaddingValues = if (label?.isBlank() == true) {
        // Only a non-null blank label picks the padding without a label: label = "" gives
        // contentPaddingWithoutLabel, while label = null gives contentPaddingWithLabel.
        TextFieldDefaults.contentPaddingWithoutLabel()
    } else {
        TextFieldDefaults.contentPaddingWithLabel()
    },
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    errorText: (@Composable () -> Unit)? = null
) {
    // Shared with the Input modifier, so the input can be scrolled into view after each state
    // change it reports.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Used both by auto-focus on entry and by Backspace chip removal to keep focus on the input.
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()

    // Available lines should be min 2 lines, max 10.
    val maxLinesClamped = maxLinesCount.coerceIn(2, 10)
    // The error look comes only from whether an errorText slot was given, not from any chip's
    // isError flag.
    val isError = errorText != null

    // The Unit key runs this once, when the field enters composition, so later changes to
    // autoFocus or enabled request no focus.
    LaunchedEffect(Unit) {
        if (autoFocus && enabled) {
            focusRequester.requestFocus()
        }
    }

    // Draws label, icons and container around the chips and the input
    val decorationBox: @Composable (@Composable () -> Unit) -> Unit = { content ->
        TextFieldDefaults.DecorationBox(
            value = state.value.text,
            innerTextField = content,
            enabled = clickable,
            singleLine = false,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = isError,
            label = label?.let { text -> { Text(text) } },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            colors = colors,
            contentPadding = contentPadding
        )
    }

    // The caller's modifier sizes the outer Box; the decoration box and the message below it stack
    // in the Column.
    Box(modifier = modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the typed text, not the chips, is passed to the decoration box as its value.
            decorationBox {
                // maxLinesClamped keeps maxLinesCount within 2..10, so 1 becomes 2 and 15 becomes
                // 10. FlowRow lays out no items beyond that many lines.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                    verticalArrangement = Arrangement.spacedBy(verticalSpacing),
                    maxLines = maxLinesClamped
                ) {
                    Chips(state, onStateChanged)

                    // The input is the last item of the FlowRow, so it follows the chips and wraps
                    // with them. Its state callback is wrapped to also launch bringIntoView, which
                    // is a suspend call, in the remembered scope.
                    Input(
                        state = state,
                        enabled = enabled,
                        isError = isError,
                        onStateChanged = { newState ->
                            onStateChanged(newState)
                            coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                        },
                        onValueChange = onValueChange,
                        modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester),
                        placeholder = placeholder,
                        requester = focusRequester,
                        keyboardType = keyboardType,
                        interactionSource = interactionSource,
                        colors = colors
                    )
                }
            }

            // errorText takes precedence: when both slots are given, the supporting text is not
            // shown.
            if (errorText != null) {
                errorText()
            } else if (supportingText != null) {
                supportingText()
            }
        }
    }
}

/**
 * Each chip is drawn inside key(chip.hashCode()), so Compose matches chip composables across
 * recompositions by that hash rather than by position.
 */
@Composable
internal fun Chips(
    state: ChipsTextFieldState,
    onStateChanged: (ChipsTextFieldState) -> Unit
) {
    state.chips.forEach { chip ->
        key(chip.hashCode()) {
            // isSelected and isEnabled go straight into BepoInputChipState, and isError maps to
            // the Danger chip type.
            BepoInputChip(
                state = BepoInputChipState(chip.text, chip.isSelected, chip.isEnabled),
                type = if (chip.isError) ChipType.Danger else ChipType.Normal,
                trailingIcon = if (chip.showTrailingIcon) {
                    {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = null,
                            modifier = Modifier.clickable {
                                // List minus removes the first element equal to this chip. The
                                // typed value is carried over unchanged.
                                onStateChanged(ChipsTextFieldState(state.chips - chip, state.value))
                            }
                        )
                    }
                } else {
                    // With showTrailingIcon false the chip gets no close icon, so the only way to
                    // remove it from the UI is Backspace on an empty input.
                    null
                }
            )
        }
    }
}

/**
 * A single-line BasicTextField that reports every change as a new ChipsTextFieldState. Text
 * becomes a chip in two ways: a new line arriving through onValueChange, or the Done IME action.
 * Both paths call the caller's onValueChange and then state.addChip.
 */
@Composable
internal fun Input(
    state: ChipsTextFieldState,
    enabled: Boolean,
    isError: Boolean,
    onStateChanged: (ChipsTextFieldState) -> Unit,
    onValueChange: (TextFieldValue) -> ChipState?,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    requester: FocusRequester = remember { FocusRequester() },
    keyboardType: KeyboardType = KeyboardType.Text,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: TextFieldColors = BepoTextFieldDefaults.colors()
) {
    // Used only to hide the keyboard when Done is pressed with empty text.
    val keyboardController = rememberKeyboardController()

    BasicTextField(
        state.value,
        onValueChange = filterNewLines { newValue, hasNewLine ->
            // A new line in non-empty text turns the text into a chip
            if (hasNewLine && newValue.text.isNotEmpty())
                // When a new line arrives with non-empty text, the caller decides whether a chip
                // results. If onValueChange returns null, no state is emitted at all, so the edit
                // is dropped and the previous text stays.
                onValueChange(newValue)?.let { addChipState ->
                    onStateChanged(state.addChip(addChipState))
                }
            else
                onStateChanged(state.updateValue(newValue))
        },
        modifier = modifier
            .wrapContentWidth()
            .widthIn(min = 150.dp)
            .focusRequester(requester)
            .onPreviewKeyEvent {
                // Backspace in an empty input removes the last chip
                if (it.type == KeyEventType.KeyDown && it.key == Key.Backspace &&
                    state.value.text.isEmpty() && state.chips.isNotEmpty()
                ) {
                    // The check above guarantees chips is non-empty, so dropLast(1) always removes
                    // exactly one chip. The empty value is kept.
                    onStateChanged(ChipsTextFieldState(state.chips.dropLast(1), state.value))
                    // Requests focus again so the input keeps focus after the chip row changes.
                    requester.requestFocus()
                    // Returning true consumes the Backspace so the text field does not also handle
                    // it.
                    true
                } else {
                    // Any other key, or Backspace while text remains, passes through to the text
                    // field.
                    false
                }
            },
        enabled = enabled,
        keyboardOptions = KeyboardOptions(
            keyboardType = keyboardType,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                val text = state.value.text
                if (text.isNotEmpty()) {
                    // Done with text follows the same path as a new line. If the caller returns
                    // null, the state stays as it is.
                    onValueChange(state.value)?.let { addChipState ->
                        onStateChanged(state.addChip(addChipState))
                    }
                } else if (text.isBlank()) {
                    // This branch is reached only when text is empty, because whitespace-only text
                    // is non-empty and takes the first branch. So the keyboard hides only when
                    // there is nothing to convert.
                    keyboardController.hideKeyboard()
                }
            }
        ),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(
            if (isError) colors.errorCursorColor else colors.cursorColor
        ),
        decorationBox = { innerTextField ->
            val isFocused by interactionSource.collectIsFocusedAsState()
            Box(contentAlignment = Alignment.CenterStart) {
                // The placeholder depends only on the typed text, so it still shows next to
                // existing chips when the input is empty.
                if (state.value.text.isEmpty() && placeholder != null) {
                    Text(
                        text = placeholder,
                        color = when {
                            // The disabled colour takes precedence over the focus state.
                            !enabled -> colors.disabledPlaceholderColor
                            isFocused -> colors.focusedPlaceholderColor
                            else -> colors.unfocusedPlaceholderColor
                        },
                        maxLines = 1
                    )
                }
                // Drawn after the placeholder so the cursor and text sit on top of it in the Box.
                innerTextField()
            }
        }
    )
}

/**
 * Each string becomes a chip flagged as an error when isEmail() is false. Chip order follows the
 * set's iteration order.
 */
fun Set<String>.toChips(): List<ChipState> {
    return map {
        ChipState(
            text = it,
            isError = !it.isEmail()
        )
    }
}

fun List<ChipState>.toEmails(onlyValid: Boolean = true): Set<String> {
    return filter {
        if (onlyValid) {
            !it.isError && it.text.isEmail()
        } else {
            true
        }
    }.map { it.text }.toSet()
}

/**
 * Shows each combination of selected and enabled chips, with a label, a placeholder and supporting
 * text.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF4F4F2)
@Composable
private fun ChipsTextFieldPreview() {
    // The no-op onStateChanged below means interactions in the preview never change what is shown.
    val emptyState = ChipsTextFieldState(
        chips = listOf(
            ChipState("Normal"),
            ChipState("Selected", isSelected = true),
            ChipState("Disabled", isEnabled = false),
            ChipState("Disabled selected", isSelected = true, isEnabled = false)
        ),
        value = TextFieldValue(text = "")
    )

    ChipsTextField(
        state = emptyState,
        onStateChanged = { },
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        label = "Label",
        placeholder = "Placeholder",
        supportingText = ChipsTextFieldDefaults.supportText("Support text")
    )
}

/**
 * Same chips as above, but with the errorText slot, which switches the decoration box and cursor
 * to their error colours.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF4F4F2)
@Composable
private fun ErrorChipsTextFieldPreview() {
    val emptyState = ChipsTextFieldState(
        chips = listOf(
            ChipState("Normal"),
            ChipState("Selected", isSelected = true),
            ChipState("Disabled", isEnabled = false),
            ChipState("Disabled selected", isSelected = true, isEnabled = false)
        ),
        value = TextFieldValue(text = "")
    )

    ChipsTextField(
        state = emptyState,
        onStateChanged = { },
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        label = "Label",
        placeholder = "Placeholder",
        errorText = ChipsTextFieldDefaults.errorText("Error text")
    )
}

/**
 * enabled = false with clickable = true: the decoration box draws as enabled, the input is
 * disabled, and auto-focus is skipped.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF4F4F2)
@Composable
private fun ClickableTextFieldPreview() {
    val emptyState = ChipsTextFieldState(
        chips = listOf(
            ChipState("Normal"),
            ChipState("Selected", isSelected = true)
        ),
        value = TextFieldValue(text = "")
    )

    ChipsTextField(
        state = emptyState,
        onStateChanged = { },
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        label = "Label",
        enabled = false,
        clickable = true,
        supportingText = ChipsTextFieldDefaults.supportText("Support text")
    )
}

/**
 * With no chips the input is the only FlowRow item, so the placeholder shows right after the
 * label.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF4F4F2)
@Composable
private fun EmptyEnabledChipsTextFieldPreview() {
    val emptyState = ChipsTextFieldState(
        chips = emptyList(),
        value = TextFieldValue(text = "")
    )

    ChipsTextField(
        state = emptyState,
        onStateChanged = { },
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        label = "Label",
        placeholder = "Placeholder",
        supportingText = ChipsTextFieldDefaults.supportText("Support text")
    )
}

/**
 * The empty case of the clickable but disabled setup, with no placeholder passed.
 */
@Preview(showBackground = true, backgroundColor = 0xFFF4F4F2)
@Composable
private fun ClickableEmptyTextFieldPreview() {
    val emptyState = ChipsTextFieldState(
        chips = emptyList(),
        value = TextFieldValue(text = "")
    )

    ChipsTextField(
        state = emptyState,
        onStateChanged = { },
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        label = "Label",
        enabled = false,
        clickable = true,
        supportingText = ChipsTextFieldDefaults.supportText("Support text")
    )
}
