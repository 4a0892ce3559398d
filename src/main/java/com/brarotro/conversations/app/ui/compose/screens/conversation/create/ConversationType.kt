/*
 * Conversation kinds offered as rows by the create-conversation picker.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.create

enum class ConversationType {
    STANDARD,
    INTERNAL,
    EMAIL
}
