/*
 * Parcelable delete and edit choices for a draft, typed as a bottom-sheet action.
 */
package com.brarotro.conversations.sdk.ui.chat.email.model

import kotlinx.parcelize.Parcelize

@Parcelize
enum class DraftAction : EmailBottomSheetAction {
    DELETE, EDIT
}
