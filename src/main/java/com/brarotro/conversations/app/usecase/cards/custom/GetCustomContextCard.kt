/*
 * Declares a suspending, invokable lookup that returns the UI model for one card, chosen by
 * conversation and card id, or null.
 */
package com.brarotro.conversations.app.usecase.cards.custom

import com.brarotro.conversations.common.models.CurrentConversation
import com.brarotro.conversations.sdk.exceptions.UnknownErrorException
import kotlin.Throws

interface GetCustomContextCard {
    /**
     * Makes Java callers treat UnknownErrorException as a checked exception.
     */
    @Throws(UnknownErrorException::class)
    suspend operator fun invoke(
        conversation: CurrentConversation, cardId: Int
    ): CustomContextCardUi?
}
