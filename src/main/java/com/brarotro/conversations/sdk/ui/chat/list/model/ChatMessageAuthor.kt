/*
 * Chat message author; each field is optional and defaults to null.
 */
package com.brarotro.conversations.sdk.ui.chat.list.model

import androidx.annotation.DrawableRes

data class ChatMessageAuthor(
    val name: String? = null,
    val avatarUrl: String? = null,
    @DrawableRes val avatarRes: Int? = null,
)
