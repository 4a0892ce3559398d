/*
 * Chat message actions, each carrying the string resource used as its label.
 */
package com.brarotro.conversations.sdk.ui.chat.list.model

import androidx.annotation.StringRes

import com.brarotro.conversations.common.R

enum class ChatMessageAction(@StringRes val textResId: Int) {
    EDIT(R.string.edit),
    DIRECT_MESSAGE(R.string.direct_message),
}
