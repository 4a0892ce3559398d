/*
 * Per-message email choices, parcelable under the sealed bottom-sheet action type that draft
 * choices also implement.
 */
package com.brarotro.conversations.sdk.ui.chat.email.model

import kotlinx.parcelize.Parcelize

@Parcelize
enum class EmailAction : EmailBottomSheetAction {
    REPLY,
    REPLY_ALL,
    MARK_AS_UNREAD,
    FORWARD,
    SHOW_AS_SOURCE,
    SHOW_AS_PLAIN_TEXT,
}
