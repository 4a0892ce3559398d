/*
 * Builds ConversationHandlingViewModel instances for dependency injection from three providers:
 * custom context cards, the error manager and the short id flag. The providers are stored
 * unresolved. get() calls each one once, in that order, and passes the results to newInstance,
 * which invokes the constructor. create() wraps given providers in a new factory, and newInstance
 * serves callers that already hold the dependencies.
 */
package com.brarotro.conversations.app.ui.compose.screens.conversation.handling;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.usecase.agent.IsShortIdEnabled;
import com.brarotro.conversations.app.usecase.cards.custom.GetCustomContextCards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Every get() call produces a new view model, and nothing is cached here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationHandlingViewModel_Factory implements Factory<ConversationHandlingViewModel> {
  private final Provider<GetCustomContextCards> getCustomContextCardsProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<IsShortIdEnabled> isShortIdEnabledProvider;

  public ConversationHandlingViewModel_Factory(
      Provider<GetCustomContextCards> getCustomContextCardsProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<IsShortIdEnabled> isShortIdEnabledProvider) {
    this.getCustomContextCardsProvider = getCustomContextCardsProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.isShortIdEnabledProvider = isShortIdEnabledProvider;
  }

  @Override
  public ConversationHandlingViewModel get() {
    // Dependencies are resolved at call time, so a throwing provider stops construction before the
    // view model exists.
    return newInstance(getCustomContextCardsProvider.get(), errorManagerProvider.get(), isShortIdEnabledProvider.get());
  }

  public static ConversationHandlingViewModel_Factory create(
      Provider<GetCustomContextCards> getCustomContextCardsProvider,
      Provider<ErrorManager> errorManagerProvider,
      Provider<IsShortIdEnabled> isShortIdEnabledProvider) {
    return new ConversationHandlingViewModel_Factory(getCustomContextCardsProvider, errorManagerProvider, isShortIdEnabledProvider);
  }

  public static ConversationHandlingViewModel newInstance(
      GetCustomContextCards getCustomContextCards, ErrorManager errorManager,
      IsShortIdEnabled isShortIdEnabled) {
    return new ConversationHandlingViewModel(getCustomContextCards, errorManager, isShortIdEnabled);
  }
}
