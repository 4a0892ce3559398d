/*
 * Produces UnlinkCustomerImpl for Dagger from two dependencies, a ConversationsManager and an
 * AnalyticsManager: both providers are stored by the constructor or create, resolved together in
 * get(), and passed positionally to newInstance.
 */
package com.brarotro.conversations.app.usecase.conversations.handling;

import com.brarotro.conversations.app.managers.analytics.AnalyticsManager;
import com.brarotro.conversations.sdk.managers.ConversationsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UnlinkCustomerImpl_Factory implements Factory<UnlinkCustomerImpl> {
  private final Provider<ConversationsManager> conversationsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public UnlinkCustomerImpl_Factory(Provider<ConversationsManager> conversationsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.conversationsManagerProvider = conversationsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public UnlinkCustomerImpl get() {
    // Java evaluates arguments left to right, so the conversations manager is requested before the
    // analytics manager; each call yields a new UnlinkCustomerImpl.
    return newInstance(conversationsManagerProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Equivalent to the public constructor; it keeps the same parameter order, which get() relies
   * on.
   */
  public static UnlinkCustomerImpl_Factory create(
      Provider<ConversationsManager> conversationsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new UnlinkCustomerImpl_Factory(conversationsManagerProvider, analyticsManagerProvider);
  }

  public static UnlinkCustomerImpl newInstance(ConversationsManager conversationsManager,
      AnalyticsManager analyticsManager) {
    // Arguments go to the constructor in declared order, so reordering the constructor's
    // parameters requires matching edits here.
    return new UnlinkCustomerImpl(conversationsManager, analyticsManager);
  }
}
