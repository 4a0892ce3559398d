/*
 * Decorates a field whose value is an AnnotatedString; only its raw text reaches
 * TextFieldDecorationBox, so span styling plays no part in decoration.
 */
package com.brarotro.conversations.sdk.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString

class HtmlTextFieldDecorator(
    private val text: AnnotatedString,
    private val decorationContent: @Composable () -> Unit
) {

    @Composable
    operator fun invoke(innerTextField: @Composable () -> Unit) {
        TextFieldDecorationBox(text.text, innerTextField, decorationContent)
    }
}
