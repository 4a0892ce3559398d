package com.brarotro.conversations.app.exceptions

import com.brarotro.conversations.common.R

/**
 * You should try again with correct conversation Id
 */
class LinkConversationWrongIdException : CMAppException(
    stringResourceId = R.string.invalid_conversationId,
)
