/*
 * Creates HeartbeatManagerImpl from a SendLogoutIntent use case, the SDK's AgentsManager and a
 * LifecycleOwner. get() resolves all three on each call and passes them to the constructor in that
 * order. No scope or qualifier is recorded, so the LifecycleOwner is whatever unqualified
 * LifecycleOwner binding the graph supplies, and each call produces a separate
 * HeartbeatManagerImpl.
 */
package com.brarotro.conversations.app.managers;

import androidx.lifecycle.LifecycleOwner;

import com.brarotro.conversations.app.usecase.login.SendLogoutIntent;
import com.brarotro.conversations.sdk.managers.AgentsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HeartbeatManagerImpl_Factory implements Factory<HeartbeatManagerImpl> {
  private final Provider<SendLogoutIntent> sendLogoutIntentProvider;

  private final Provider<AgentsManager> agentsManagerProvider;

  /**
   * Named for the process lifecycle owner, but nothing in this factory enforces that. The graph's
   * LifecycleOwner binding decides which owner arrives here.
   */
  private final Provider<LifecycleOwner> processLifecycleOwnerProvider;

  public HeartbeatManagerImpl_Factory(Provider<SendLogoutIntent> sendLogoutIntentProvider,
      Provider<AgentsManager> agentsManagerProvider,
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    this.sendLogoutIntentProvider = sendLogoutIntentProvider;
    this.agentsManagerProvider = agentsManagerProvider;
    this.processLifecycleOwnerProvider = processLifecycleOwnerProvider;
  }

  @Override
  public HeartbeatManagerImpl get() {
    // Resolution runs from the logout use case to the agents manager to the lifecycle owner. A
    // failure in any of them stops construction.
    return newInstance(sendLogoutIntentProvider.get(), agentsManagerProvider.get(), processLifecycleOwnerProvider.get());
  }

  public static HeartbeatManagerImpl_Factory create(
      Provider<SendLogoutIntent> sendLogoutIntentProvider,
      Provider<AgentsManager> agentsManagerProvider,
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    return new HeartbeatManagerImpl_Factory(sendLogoutIntentProvider, agentsManagerProvider, processLifecycleOwnerProvider);
  }

  public static HeartbeatManagerImpl newInstance(SendLogoutIntent sendLogoutIntent,
      AgentsManager agentsManager, LifecycleOwner processLifecycleOwner) {
    // Arguments reach the constructor in the same order as newInstance's parameters.
    return new HeartbeatManagerImpl(sendLogoutIntent, agentsManager, processLifecycleOwner);
  }
}
