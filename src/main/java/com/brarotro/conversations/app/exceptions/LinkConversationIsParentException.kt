package com.brarotro.conversations.app.exceptions

import com.brarotro.conversations.common.R

/**
 * You should try again with another conversation which is not a parent of other conversation
 */
class LinkConversationIsParentException : CMAppException(
    stringResourceId = R.string.link_conversation_is_parent,
)
