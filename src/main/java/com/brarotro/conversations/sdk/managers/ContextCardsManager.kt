/*
 * Declares custom context card access: listing cards, fetching and forwarding a card's data, and
 * filling a card template.
 */
package com.brarotro.conversations.sdk.managers

import com.brarotro.conversations.sdk.exceptions.UnknownErrorException
import com.brarotro.conversations.sdk.models.contextcards.CustomContextCard
import com.brarotro.conversations.sdk.models.contextcards.CustomContextCardConversationParameters
import com.brarotro.conversations.sdk.models.contextcards.CustomContextCardData
import com.brarotro.conversations.sdk.models.contextcards.ForwardCustomContextCardData

interface ContextCardsManager {

    suspend fun getCustomContextCards(): List<CustomContextCard>

    suspend fun getCustomContextCardData(cardId: Int): CustomContextCardData

    suspend fun forwardCustomContextCardData(
        cardId: Int,
        data: ForwardCustomContextCardData,
    ): Map<String, Any?>

    @Throws(UnknownErrorException::class)
    fun fillContextCardTemplate(
        template: String,
        data: Map<String, Any?>,
        parameters: CustomContextCardConversationParameters,
    ): String
}
