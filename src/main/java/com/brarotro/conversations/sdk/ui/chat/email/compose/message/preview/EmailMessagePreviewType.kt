/*
 * Preview modes, raw source or plain text, each tied to a string resource for its display label.
 */
package com.brarotro.conversations.sdk.ui.chat.email.compose.message.preview

import androidx.annotation.StringRes
import com.brarotro.conversations.common.R

enum class EmailMessagePreviewType(@StringRes val label: Int) {
    SOURCE(R.string.source),
    PLAIN_TEXT(R.string.plain_text),
}
