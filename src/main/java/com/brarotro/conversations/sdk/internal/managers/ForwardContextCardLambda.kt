/*
 * Sends custom context card data to the context cards service for the card with the given numeric
 * id and returns the service's reply as a string-keyed map; the manager's communicator must be an
 * ApiCommunicator.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.contextcards.ForwardCustomContextCardData

internal class ForwardContextCardLambda(private val contextCardsManager: ContextCardsManagerImpl, private val cardId: Int, private val data: ForwardCustomContextCardData) : suspend () -> Map<String, Any> {
    override suspend operator fun invoke(): Map<String, Any> {
        return (contextCardsManager.communicator as ApiCommunicator).contextCardsService.forwardCustomContextCardData(
            cardId,
            data
        )
    }
}
