/*
 * Turns subscription data into one ordered, size-limited list of social comments. Each main
 * comment entry is flattened through ConversationIdsMapper, converted with the
 * SocialManagerImpl-backed adapter, and sorted by SocialCommentDateComparator.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.internal.graphql.conversations.MainCommentSubscriptionData

internal class ConversationsPageTransform(
    private val mapper: SocialManagerImpl,
    private val limit: Int
) : suspend (MainCommentSubscriptionData) -> List<SocialComment> {
    override suspend fun invoke(data: MainCommentSubscriptionData): List<SocialComment> {
        return data.mainComment
            .flatMap(ConversationIdsMapper)
            .map(FragmentConverterAdapter(mapper))
            .sortedWith(SocialCommentDateComparator())
            .take(limit)
    }
}
