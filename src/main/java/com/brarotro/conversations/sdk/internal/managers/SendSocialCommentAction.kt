/*
 * Creates a social comment by passing the given comment data unchanged to the social service of
 * the manager's communicator, returning the service's result.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.social.SocialCommentData

internal class SendSocialCommentAction(
    private val provider: SocialManagerImpl,
    private val commentData: SocialCommentData,
) {
    suspend operator fun invoke() = with(provider.communicator as ApiCommunicator) {
        socialService.createSocialComment(commentData)
    }
}
