/*
 * Builds ConversationsSearchViewModel instances for Dagger from five providers, one per
 * constructor dependency. The constructor and create only store the providers and resolve none of
 * them. Each get call asks every provider for a value and hands the five results to newInstance,
 * which calls the view model constructor. newInstance can also be called directly with objects
 * that are already resolved, and then no provider is involved.
 */
package com.brarotro.conversations.app.ui.conversations.search;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.usecase.ObserveNetworkState;
import com.brarotro.conversations.app.usecase.conversations.GetConversationView;
import com.brarotro.conversations.app.usecase.conversations.SearchMessages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConversationsSearchViewModel_Factory implements Factory<ConversationsSearchViewModel> {
  /**
   * Holding providers instead of values means each dependency is looked up on every get call,
   * following however that provider is bound.
   */
  private final Provider<SearchMessages> searchMessagesProvider;

  private final Provider<GetConversationView> getConversationViewProvider;

  private final Provider<ObserveNetworkState> observeNetworkStateProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  public ConversationsSearchViewModel_Factory(Provider<SearchMessages> searchMessagesProvider,
      Provider<GetConversationView> getConversationViewProvider,
      Provider<ObserveNetworkState> observeNetworkStateProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorManager> errorManagerProvider) {
    this.searchMessagesProvider = searchMessagesProvider;
    this.getConversationViewProvider = getConversationViewProvider;
    this.observeNetworkStateProvider = observeNetworkStateProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.errorManagerProvider = errorManagerProvider;
  }

  @Override
  public ConversationsSearchViewModel get() {
    // The providers are read in the constructor's parameter order (search, conversation view,
    // network state, analytics, error), and that order must match newInstance and the view model
    // constructor.
    return newInstance(searchMessagesProvider.get(), getConversationViewProvider.get(), observeNetworkStateProvider.get(), analyticsManagerProvider.get(), errorManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call, unlike the
   * dependency-free factories that hand back a shared instance.
   */
  public static ConversationsSearchViewModel_Factory create(
      Provider<SearchMessages> searchMessagesProvider,
      Provider<GetConversationView> getConversationViewProvider,
      Provider<ObserveNetworkState> observeNetworkStateProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ErrorManager> errorManagerProvider) {
    return new ConversationsSearchViewModel_Factory(searchMessagesProvider, getConversationViewProvider, observeNetworkStateProvider, analyticsManagerProvider, errorManagerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, without consulting any
   * provider.
   */
  public static ConversationsSearchViewModel newInstance(SearchMessages searchMessages,
      GetConversationView getConversationView, ObserveNetworkState observeNetworkState,
      AnalyticsManager analyticsManager, ErrorManager errorManager) {
    return new ConversationsSearchViewModel(searchMessages, getConversationView, observeNetworkState, analyticsManager, errorManager);
  }
}
