/*
 * Builds GetAgentZoneIdImpl for Dagger on top of the GetAgent use case. get() resolves the
 * GetAgent provider and constructs a new GetAgentZoneIdImpl through newInstance each time.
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
public final class GetAgentZoneIdImpl_Factory implements Factory<GetAgentZoneIdImpl> {
  // Stored as a provider so GetAgent is looked up only when get() is called.
  private final Provider<GetAgent> getAgentProvider;

  public GetAgentZoneIdImpl_Factory(Provider<GetAgent> getAgentProvider) {
    this.getAgentProvider = getAgentProvider;
  }

  @Override
  public GetAgentZoneIdImpl get() {
    return newInstance(getAgentProvider.get());
  }

  public static GetAgentZoneIdImpl_Factory create(Provider<GetAgent> getAgentProvider) {
    return new GetAgentZoneIdImpl_Factory(getAgentProvider);
  }

  // Builds directly from a GetAgent the caller already has.
  public static GetAgentZoneIdImpl newInstance(GetAgent getAgent) {
    return new GetAgentZoneIdImpl(getAgent);
  }
}
