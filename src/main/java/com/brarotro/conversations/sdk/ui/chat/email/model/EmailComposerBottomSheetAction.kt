/*
 * Composer send and save choices, a plain enum outside the sealed parcelable action type.
 */
package com.brarotro.conversations.sdk.ui.chat.email.model

enum class EmailComposerBottomSheetAction {
    SEND_AND_SOLVE,
    SEND_AND_MARK_AS_WAITING,
    SEND_AND_CLOSE,
    SEND_AND_OPEN,
    SAVE_DRAFT,
    SEND
}
