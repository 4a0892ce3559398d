/*
 * Enumerates three chat kinds: web view, social and email.
 */
package com.brarotro.conversations.app.ui.conversations.chat

enum class ChatType {
    WEB_VIEW,
    SOCIAL,
    EMAIL,
}
