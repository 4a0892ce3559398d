package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.converters.SocialConverter
import com.brarotro.conversations.sdk.internal.graphql.conversations.PostQueryData
import com.brarotro.conversations.sdk.models.social.SocialPost

/**
 * Maps the post fragment of a query result to a [SocialPost], or null when absent.
 */
internal class ConversationFragmentMapper(
    private val repository: SocialManagerImpl
) {

    /**
     * Returns null when either the post or its social post fragment is missing; otherwise the
     * repository's converter, cast to SocialConverter, builds the result.
     */
    internal fun map(value: PostQueryData): SocialPost? =
        value.post?.socialPostFragment?.let {
            (repository.socialConverter as SocialConverter).toSocialPost(
                it
            )
        }
}
