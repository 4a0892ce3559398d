/*
 * Turns the first main comment of a query result into a SocialComment, filling in its post and its
 * parent comment from the same data.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.MainCommentQueryData
import com.brarotro.conversations.sdk.models.social.SocialComment

internal class MapCommentLambda(
    private val owner: SocialManagerImpl,
) {
    /**
     * An empty mainComment list gives null; only the first element is mapped and any others are
     * ignored.
     */
    operator fun invoke(data: MainCommentQueryData): SocialComment? =
        data.mainComment.firstOrNull()?.let { comment ->
            owner.socialConverter.toSocialComment(comment.socialCommentFragment)
                .copy(
                    post = comment.post?.socialPostFragment?.let { owner.socialConverter.toSocialPost(it) },
                    parent = comment.parentCommentFragment.parent?.let {
                        // The parent also gets childCommentsCount from its aggregate; a null
                        // aggregate leaves that count null.
                        owner.socialConverter.toSocialComment(it.socialCommentFragment)
                            .copy(childCommentsCount = it.countAggregateFragment.commentsCount.aggregate?.count)
                    },
                )
        }
}
