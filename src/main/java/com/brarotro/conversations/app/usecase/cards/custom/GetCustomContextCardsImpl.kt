/*
 * Fulfils the custom cards contract by handing the call straight to an injected
 * ContextCardsManager, with no filtering, mapping or caching.
 */
package com.brarotro.conversations.app.usecase.cards.custom

import com.brarotro.conversations.sdk.managers.ContextCardsManager
import com.brarotro.conversations.sdk.models.contextcards.CustomContextCard
import javax.inject.Inject

class GetCustomContextCardsImpl @Inject constructor(
    private val contextCardsManager: ContextCardsManager,
) : GetCustomContextCards {

    override suspend operator fun invoke(): List<CustomContextCard>? {
        // The manager's result, including null or an empty list, reaches the caller unchanged.
        return contextCardsManager.getCustomContextCards()
    }
}
