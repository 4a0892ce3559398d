/*
 * Wraps a chips text field's inner field in a Material 3 decoration box, taking enabled state,
 * line mode, leading and trailing slots, colours and padding from its constructor; invoke only
 * decides the value the box sees and the label.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.text.input.VisualTransformation

class ChipsDecorationBox(
    private val chipsState: ChipsTextFieldState,
    private val placeholder: String?,
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val singleLine: Boolean,
    private val leadingContent: (@Composable () -> Unit)?,
    private val trailingContent: (@Composable () -> Unit)?,
    private val colors: TextFieldColors,
    private val contentPadding: PaddingValues
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        // The decoration box floats its label once the value is non-empty, so chips alone still
        // move the label up; with no chips, no text and no focus, the label sits inside the field.
        val value = if (chipsState.chips.isNotEmpty() || chipsState.value.text.isNotEmpty()) {
            // a single space stands in for the value while chips or input text are present
            " "
        } else ""
        TextFieldDefaults.DecorationBox(
            value = value,
            innerTextField = innerTextField,
            enabled = enabled,
            singleLine = singleLine,
            visualTransformation = VisualTransformation.None,
            interactionSource = interactionSource,
            isError = false,
            label = if (placeholder.isNullOrBlank()) null else ({
                // The placeholder is used as the label and shown only when non-blank;
                // isNullOrBlank lets it be read as non-null inside this lambda.
                Text(text = placeholder)
            }),
            leadingIcon = leadingContent,
            trailingIcon = trailingContent,
            colors = colors,
            contentPadding = contentPadding,
        )
    }
}
