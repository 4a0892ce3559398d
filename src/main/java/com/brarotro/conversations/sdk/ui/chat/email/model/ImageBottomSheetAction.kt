/*
 * Image choices, a plain enum outside the sealed email action type.
 */
package com.brarotro.conversations.sdk.ui.chat.email.model

enum class ImageBottomSheetAction {
    DOWNLOAD,
    OPEN
}
