/*
 * Dagger factory that builds CustomContextCardViewModel from five providers, including a Moshi
 * instance alongside the card use cases, error handling and analytics. The constructor only stores
 * the providers, and get() resolves each one and hands the results to newInstance, which runs the
 * view model constructor. The static create and newInstance methods offer the factory and a view
 * model without needing an existing factory instance.
 */
package com.brarotro.conversations.app.ui.conversations.handling.cards;

import com.brarotro.conversations.app.managers.ErrorManager;
import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.app.usecase.cards.custom.ForwardCustomContextCard;
import com.brarotro.conversations.app.usecase.cards.custom.GetCustomContextCard;
import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomContextCardViewModel_Factory implements Factory<CustomContextCardViewModel> {
  /**
   * Each dependency is held as a provider, so its lookup is deferred until get() runs.
   */
  private final Provider<GetCustomContextCard> getCustomContextCardProvider;

  private final Provider<ForwardCustomContextCard> forwardCustomContextCardProvider;

  private final Provider<ErrorManager> errorManagerProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers without calling them, so a failing provider surfaces only later, in
   * get().
   */
  public CustomContextCardViewModel_Factory(
      Provider<GetCustomContextCard> getCustomContextCardProvider,
      Provider<ForwardCustomContextCard> forwardCustomContextCardProvider,
      Provider<ErrorManager> errorManagerProvider, Provider<Moshi> moshiProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.getCustomContextCardProvider = getCustomContextCardProvider;
    this.forwardCustomContextCardProvider = forwardCustomContextCardProvider;
    this.errorManagerProvider = errorManagerProvider;
    this.moshiProvider = moshiProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CustomContextCardViewModel get() {
    // Argument order follows the view model constructor: the two card use cases, then
    // ErrorManager, Moshi and AnalyticsManager; editing that constructor means editing this call
    // and newInstance together.
    return newInstance(getCustomContextCardProvider.get(), forwardCustomContextCardProvider.get(), errorManagerProvider.get(), moshiProvider.get(), analyticsManagerProvider.get());
  }

  public static CustomContextCardViewModel_Factory create(
      Provider<GetCustomContextCard> getCustomContextCardProvider,
      Provider<ForwardCustomContextCard> forwardCustomContextCardProvider,
      Provider<ErrorManager> errorManagerProvider, Provider<Moshi> moshiProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new CustomContextCardViewModel_Factory(getCustomContextCardProvider, forwardCustomContextCardProvider, errorManagerProvider, moshiProvider, analyticsManagerProvider);
  }

  /**
   * Takes ready dependencies rather than providers and always constructs a new view model, with no
   * reuse between calls.
   */
  public static CustomContextCardViewModel newInstance(GetCustomContextCard getCustomContextCard,
      ForwardCustomContextCard forwardCustomContextCard, ErrorManager errorManager, Moshi moshi,
      AnalyticsManager analyticsManager) {
    return new CustomContextCardViewModel(getCustomContextCard, forwardCustomContextCard, errorManager, moshi, analyticsManager);
  }
}
