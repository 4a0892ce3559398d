package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.MainCommentReplies
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialCommentFragment

/**
 * Collects the social comment fragments of the last created and the last updated replies.
 */
internal object ConversationIdsMapper : (MainCommentReplies) -> List<SocialCommentFragment> {
    /**
     * Last-created replies come first, then last-updated ones; a reply in both lists appears
     * twice, because nothing removes duplicates.
     */
    override fun invoke(main: MainCommentReplies) = buildList {
        addAll(main.lastCreated.map { it.socialCommentFragment })
        addAll(main.lastUpdated.map { it.socialCommentFragment })
    }
}
