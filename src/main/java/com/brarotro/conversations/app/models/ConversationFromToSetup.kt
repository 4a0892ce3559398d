/*
 * Pairs the current conversation with its optional from/to setup.
 */
package com.brarotro.conversations.app.models

import com.brarotro.conversations.common.models.CurrentConversation

data class ConversationFromToSetup(
    val conversation: CurrentConversation,
    val fromToSetup: FromToSetup?
)
