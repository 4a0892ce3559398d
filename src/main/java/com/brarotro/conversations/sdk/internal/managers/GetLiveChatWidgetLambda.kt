/*
 * Fetches a live chat widget by its id through the provider's livechat service and returns the
 * service's result unchanged.
 */
package com.brarotro.conversations.sdk.internal.managers

internal class GetLiveChatWidgetLambda(
    private val provider: LivechatManagerImpl,
    private val widgetId: String,
) {
    suspend operator fun invoke() = provider.communicator.livechatService.getLiveChatWidget(widgetId)
}
