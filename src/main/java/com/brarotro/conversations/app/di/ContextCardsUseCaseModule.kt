/*
 * Binds the three custom context card use cases to their Impl classes in ViewModelComponent
 * without a scope, so each ViewModel injection gets new objects.
 */
package com.brarotro.conversations.app.di

import com.brarotro.conversations.app.usecase.cards.custom.ForwardCustomContextCard
import com.brarotro.conversations.app.usecase.cards.custom.ForwardCustomContextCardImpl
import com.brarotro.conversations.app.usecase.cards.custom.GetCustomContextCard
import com.brarotro.conversations.app.usecase.cards.custom.GetCustomContextCardImpl
import com.brarotro.conversations.app.usecase.cards.custom.GetCustomContextCards
import com.brarotro.conversations.app.usecase.cards.custom.GetCustomContextCardsImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface ContextCardsUseCaseModule {
    @Binds
    fun bindGetCustomContextCards(getCustomContextCards: GetCustomContextCardsImpl): GetCustomContextCards

    /**
     * The parameter name mentions Html, but Dagger keys this binding only on GetCustomContextCard,
     * singular, which is distinct from GetCustomContextCards above.
     */
    @Binds
    fun bindGetCustomContextCardsData(getCustomContextCardsHtml: GetCustomContextCardImpl): GetCustomContextCard

    @Binds
    fun forwardCustomContextCardsData(forwardCustomContextCardImpl: ForwardCustomContextCardImpl): ForwardCustomContextCard
}
