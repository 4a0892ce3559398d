/*
 * One wrap-up choice: a label, an action string and a conversation status that may be null.
 */
package com.brarotro.conversations.app.ui.call.wrapup

import com.brarotro.conversations.sdk.models.conversations.ConversationStatus

data class WrapUpOption(
    val wrapUp: String,
    val action: String,
    val status: ConversationStatus?,
)
