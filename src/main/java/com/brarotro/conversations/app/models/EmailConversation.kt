/*
 * Pairs an SDK conversation with its email draft, which may be null.
 */
package com.brarotro.conversations.app.models

import com.brarotro.conversations.sdk.models.conversations.Conversation
import com.brarotro.conversations.sdk.models.email.Draft

data class EmailConversation(val conversation: Conversation, val draft: Draft?)
