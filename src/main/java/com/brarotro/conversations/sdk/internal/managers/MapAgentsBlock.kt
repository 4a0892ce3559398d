/*
 * Converts each related comment in a social comments response into a SocialComment with the
 * manager's converter, keeping the list's order and size.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.converters.SocialConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.SocialCommentsData

internal class MapAgentsBlock(
    private val repository: SocialManagerImpl,
) {

    suspend operator fun invoke(socialConversations: SocialCommentsData): List<SocialComment?> {
        return socialConversations.relatedComments.map {
            (repository.socialConverter as SocialConverter).toSocialComment(it.socialCommentFragment)
        }
    }
}
