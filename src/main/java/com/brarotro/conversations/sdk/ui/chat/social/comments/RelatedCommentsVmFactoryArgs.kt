/*
 * Bundles the dependencies that RelatedCommentsVmFactory passes into RelatedCommentsViewModel.
 * Every field is required except conversation, which is forwarded as it stands and may be null.
 */
package com.brarotro.conversations.sdk.ui.chat.social.comments

import com.brarotro.conversations.sdk.managers.AgentsManager
import com.brarotro.conversations.sdk.managers.SocialManager
import com.brarotro.conversations.sdk.models.conversations.graphql.ConversationGraphql
import com.brarotro.conversations.sdk.ui.chat.list.style.ChatListStyle

data class RelatedCommentsVmFactoryArgs(
    val socialManager: SocialManager,
    val agentsManager: AgentsManager,
    val chatListStyle: ChatListStyle,
    val relatedCommentsViewStyle: RelatedCommentsViewStyle,
    val conversation: ConversationGraphql?
)
