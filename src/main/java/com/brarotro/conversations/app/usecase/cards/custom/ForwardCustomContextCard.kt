/*
 * Contract for forwarding a card's data with conversation parameters by card id, returning a
 * response map or null.
 */
package com.brarotro.conversations.app.usecase.cards.custom

import com.brarotro.conversations.sdk.models.contextcards.CustomContextCardConversationParameters

interface ForwardCustomContextCard {
  suspend operator fun invoke(
    cardId: Int,
    data: Map<String, Any>,
    conversationParameters: CustomContextCardConversationParameters
  ): Map<String, Any?>?
}
