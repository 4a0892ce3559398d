/*
 * Fetches the livechat registration for one conversation id through the provider's livechat
 * service and returns its result as is.
 */
package com.brarotro.conversations.sdk.internal.managers

internal class GetLivechatRegistrationLambda(
    private val provider: LivechatManagerImpl,
    private val conversationId: String,
) {
    suspend operator fun invoke() = provider.communicator.livechatService.getLivechatRegistration(conversationId)
}
