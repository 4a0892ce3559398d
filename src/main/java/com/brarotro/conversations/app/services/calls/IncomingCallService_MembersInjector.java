/*
 * Fills the single injected field of IncomingCallService, its CallManager, from a Provider kept
 * since construction.
 */
package com.brarotro.conversations.app.services.calls;

import com.brarotro.conversations.app.managers.CallManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The qualifier list is empty because CallManager is injected without a qualifier.
 */
@QualifierMetadata
@DaggerGenerated
public final class IncomingCallService_MembersInjector implements MembersInjector<IncomingCallService> {
  private final Provider<CallManager> callManagerProvider;

  public IncomingCallService_MembersInjector(Provider<CallManager> callManagerProvider) {
    this.callManagerProvider = callManagerProvider;
  }

  public static MembersInjector<IncomingCallService> create(
      Provider<CallManager> callManagerProvider) {
    return new IncomingCallService_MembersInjector(callManagerProvider);
  }

  @Override
  public void injectMembers(IncomingCallService instance) {
    // Asks the provider for a CallManager on every injectMembers call and writes it into the
    // field.
    injectCallManager(instance, callManagerProvider.get());
  }

  /**
   * Writes the field directly, so IncomingCallService.callManager must not be private.
   */
  @InjectedFieldSignature("com.brarotro.conversations.app.services.calls.IncomingCallService.callManager")
  public static void injectCallManager(IncomingCallService instance, CallManager callManager) {
    instance.callManager = callManager;
  }
}
