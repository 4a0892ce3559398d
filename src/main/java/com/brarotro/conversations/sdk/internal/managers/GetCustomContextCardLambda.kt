/*
 * Retrieves the custom data of one context card by its numeric id from the context cards service,
 * as a one-shot suspend action; the manager's communicator must be an ApiCommunicator, otherwise
 * the cast throws.
 */
package com.brarotro.conversations.sdk.internal.managers

import com.brarotro.conversations.sdk.internal.api.communication.ApiCommunicator
import com.brarotro.conversations.sdk.models.contextcards.CustomContextCardData

internal class GetCustomContextCardLambda(private val contextCardsManager: ContextCardsManagerImpl, private val cardId: Int) : suspend () -> CustomContextCardData {
    override suspend operator fun invoke(): CustomContextCardData {
        return (contextCardsManager.communicator as ApiCommunicator).contextCardsService.getCustomContextCardData(
            cardId
        )
    }
}
