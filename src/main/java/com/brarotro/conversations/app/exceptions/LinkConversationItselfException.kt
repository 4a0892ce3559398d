package com.brarotro.conversations.app.exceptions

import com.brarotro.conversations.common.R

/**
 * You should try again with another conversation which is not current conversation
 */
class LinkConversationItselfException : CMAppException(
    stringResourceId = R.string.link_conversation_itsef,
)
