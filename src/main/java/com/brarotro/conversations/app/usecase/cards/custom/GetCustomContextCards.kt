/*
 * Declares a suspending call with no arguments that returns the custom context cards, or null.
 */
package com.brarotro.conversations.app.usecase.cards.custom

import com.brarotro.conversations.sdk.models.contextcards.CustomContextCard

interface GetCustomContextCards {

    suspend operator fun invoke(): List<CustomContextCard>?
}
