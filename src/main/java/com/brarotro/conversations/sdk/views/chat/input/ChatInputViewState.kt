/*
 * Holds the parcelable state of the chat input view: its mode, whether it is enabled or loading,
 * and an optional tag and attachment file.
 */
package com.brarotro.conversations.sdk.views.chat.input

import com.brarotro.conversations.sdk.models.messages.single.content.facebook.FacebookMessageTag
import com.brarotro.conversations.sdk.views.mvvm.CustomViewState
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
data class ChatInputViewState(
    val mode: ChatInputMode,
    val isEnabled: Boolean,
    val isLoading: Boolean,
    val selectedTag: FacebookMessageTag? = null,
    val attachment: File? = null,
) : CustomViewState
