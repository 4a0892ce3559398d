/*
 * Fills the callManager field of a CallActionsReceiver that already exists, taking the value from
 * a CallManager provider. Android creates broadcast receivers itself, so their dependencies are
 * set after construction.
 */
package com.brarotro.conversations.app.receivers;

import com.brarotro.conversations.app.managers.CallManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CallActionsReceiver_MembersInjector implements MembersInjector<CallActionsReceiver> {
  private final Provider<CallManager> callManagerProvider;

  public CallActionsReceiver_MembersInjector(Provider<CallManager> callManagerProvider) {
    this.callManagerProvider = callManagerProvider;
  }

  public static MembersInjector<CallActionsReceiver> create(
      Provider<CallManager> callManagerProvider) {
    return new CallActionsReceiver_MembersInjector(callManagerProvider);
  }

  @Override
  public void injectMembers(CallActionsReceiver instance) {
    // Reads the provider once per injection. Injecting the same receiver twice may therefore
    // replace its CallManager with a different object unless the binding is scoped.
    injectCallManager(instance, callManagerProvider.get());
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.receivers.CallActionsReceiver.callManager")
  public static void injectCallManager(CallActionsReceiver instance, CallManager callManager) {
    // Writes the field directly, so callManager must not be private in CallActionsReceiver.
    instance.callManager = callManager;
  }
}
