/*
 * Passes a plain string, the inner text field and extra decoration content straight to
 * TextFieldDecorationBox.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Composable

class HtmlPlainTextFieldDecorator(
    private val text: String,
    private val decorationContent: @Composable () -> Unit
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        TextFieldDecorationBox(text, innerTextField, decorationContent)
    }
}
