package com.brarotro.conversations.app.exceptions

import com.brarotro.conversations.common.R

/**
 * You should try again with another conversation which does not have any parent
 */
class LinkConversationHasParentException : CMAppException(
    stringResourceId = R.string.link_conversation_has_parent,
)
