/*
 * Flattens the child comments of every main comment into one list, keeping their order, and
 * converts each through the social manager's converter. Example: two main comments with 2 and 3
 * children give 5 comments.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.internal.graphql.conversations.MainCommentData

internal class MapConversationsLambda(private val socialManager: SocialManagerImpl) : suspend (MainCommentData) -> List<SocialComment> {
    override suspend operator fun invoke(data: MainCommentData): List<SocialComment> =
        data.mainComment.map {
            it.childComments
        }.flatten().map { socialManager.socialConverter.toSocialComment(it.socialCommentFragment) }
}
