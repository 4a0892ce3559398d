package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator

/**
 * Reads a custom context card's data by id; the cast throws unless the communicator is an
 * ApiCommunicator.
 */
internal class GetCustomContextCardLambda(private val contextCardsManager: ContextCardsManagerImpl, private val cardId: Int) : suspend () -> CustomContextCardDataResponse {
    override suspend operator fun invoke(): CustomContextCardDataResponse {
        return (contextCardsManager.communicator as ApiCommunicator).contextCardsService.getCustomContextCardData(
            cardId
        )
    }
}
