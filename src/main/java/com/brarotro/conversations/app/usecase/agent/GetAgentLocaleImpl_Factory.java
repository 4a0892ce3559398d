/*
 * Builds GetAgentLocaleImpl for Dagger on top of the GetAgent use case. get() resolves the
 * GetAgent provider and hands it to newInstance, so every call yields a new GetAgentLocaleImpl.
 */
package com.brarotro.conversations.app.usecase.agent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAgentLocaleImpl_Factory implements Factory<GetAgentLocaleImpl> {
  private final Provider<GetAgent> getAgentProvider;

  public GetAgentLocaleImpl_Factory(Provider<GetAgent> getAgentProvider) {
    this.getAgentProvider = getAgentProvider;
  }

  @Override
  public GetAgentLocaleImpl get() {
    // GetAgent is fetched at call time, not at factory construction.
    return newInstance(getAgentProvider.get());
  }

  public static GetAgentLocaleImpl_Factory create(Provider<GetAgent> getAgentProvider) {
    return new GetAgentLocaleImpl_Factory(getAgentProvider);
  }

  // Wraps a GetAgent the caller already has, without a provider.
  public static GetAgentLocaleImpl newInstance(GetAgent getAgent) {
    return new GetAgentLocaleImpl(getAgent);
  }
}
