package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.graphql.conversations.MainCommentSubscriptionData

private class ConversationsPageTransform(
    private val mapper: SocialManagerImpl,
    private val limit: Int
) : suspend (MainCommentSubscriptionData) -> List<SocialCommentInterface> {
    override suspend fun invoke(data: MainCommentSubscriptionData): List<SocialCommentInterface> {
        return data.mainComment
            .flatMap(ConversationIdsMapper)
            .map(FragmentConverterAdapter(mapper))
            .sortedWith(SocialCommentDateComparator())
            .take(limit)
    }
}
