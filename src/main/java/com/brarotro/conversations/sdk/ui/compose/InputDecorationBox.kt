/*
 * Wraps the chips input in a single-line Material 3 decoration box with 4dp padding on every side
 * and the indicator underline transparent in focused, unfocused, disabled and error states. Unlike
 * ChipsDecorationBox, it passes the real typed text as the value, and with no label set the
 * placeholder shows only while that text is empty.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import kotlin.text.isBlank

class InputDecorationBox(
    private val chipsState: ChipsTextFieldState,
    private val colors: TextFieldColors,
    private val placeholder: String?,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        TextFieldDefaults.DecorationBox(
            value = chipsState.value.text,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            colors = colors.copy( // hide indicator underlines
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent
            ),
            placeholder = placeholder?.takeUnless { s -> s.isBlank() }?.let { text ->
                @Composable {
                    // A null or blank placeholder yields no placeholder slot at all rather than an
                    // empty Text.
                    Text(
                        text = text
                    )
                }
            },
            contentPadding = PaddingValues(
                4.dp
            )
        )
    }
}
