package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.models.social.SocialComment
import com.brarotro.conversations.sdk.internal.graphql.conversations.fragment.SocialCommentFragment

/**
 * Converts a social comment fragment with the social converter of the [SocialManagerImpl].
 */
internal class FragmentConverterAdapter(
    private val converter: SocialManagerImpl,
) : (SocialCommentFragment) -> SocialComment {

    /**
     * Holds the whole manager rather than the converter and reads socialConverter on every call,
     * so a replaced converter is picked up.
     */
    override fun invoke(fragment: SocialCommentFragment): SocialComment =
        converter.socialConverter.toSocialComment(fragment)
}
