/*
 * Fills the six injected fields of an ActiveCallService by writing straight into them. Each
 * dependency comes from its own Provider, which is kept from construction onward. injectMembers
 * calls get() on each provider once per call and passes the value to a static setter. There is one
 * setter per field, and other code can also call these setters directly. The qualifier metadata
 * names the three qualifiers that tell the scope and the two dispatchers apart, because both
 * dispatcher providers have the same type.
 */
package com.brarotro.conversations.app.services.calls;

import com.brarotro.conversations.app.di.ApplicationScope;
import com.brarotro.conversations.app.di.DefaultDispatcher;
import com.brarotro.conversations.app.di.MainDispatcher;
import com.brarotro.conversations.app.managers.CallManager;
import com.brarotro.conversations.app.notifications.CallNotificationHelper;
import com.brarotro.conversations.common.utils.BuildVersion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * These three qualifiers separate bindings that share a type: one CoroutineScope and two
 * CoroutineDispatcher values that would otherwise clash.
 */
@QualifierMetadata({
  "com.brarotro.conversations.app.di.ApplicationScope",
  "com.brarotro.conversations.app.di.MainDispatcher",
  "com.brarotro.conversations.app.di.DefaultDispatcher"
})
@DaggerGenerated
public final class ActiveCallService_MembersInjector implements MembersInjector<ActiveCallService> {
  // Each provider is stored and only asked for a value when injectMembers runs, not when this
  // injector is built.
  private final Provider<CallNotificationHelper> callNotificationHelperProvider;

  private final Provider<CallManager> callManagerProvider;

  private final Provider<BuildVersion> buildVersionProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  // This provider and the one below have the same type, so only the qualifier-driven wiring keeps
  // the main and default dispatchers from being swapped.
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  // Argument order matters here: mainDispatcherProvider and defaultDispatcherProvider have the
  // same type, so passing them the wrong way round still compiles and silently swaps the
  // dispatchers.
  public ActiveCallService_MembersInjector(
      Provider<CallNotificationHelper> callNotificationHelperProvider,
      Provider<CallManager> callManagerProvider, Provider<BuildVersion> buildVersionProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.callNotificationHelperProvider = callNotificationHelperProvider;
    this.callManagerProvider = callManagerProvider;
    this.buildVersionProvider = buildVersionProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  // Static factory that only forwards to the constructor, so the same argument-order rule for the
  // two dispatcher providers applies.
  public static MembersInjector<ActiveCallService> create(
      Provider<CallNotificationHelper> callNotificationHelperProvider,
      Provider<CallManager> callManagerProvider, Provider<BuildVersion> buildVersionProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new ActiveCallService_MembersInjector(callNotificationHelperProvider, callManagerProvider, buildVersionProvider, applicationScopeProvider, mainDispatcherProvider, defaultDispatcherProvider);
  }

  // Each call fetches a value from all six providers in field order and assigns it. None of these
  // assignments reads another injected field, so their order carries no dependency.
  @Override
  public void injectMembers(ActiveCallService instance) {
    injectCallNotificationHelper(instance, callNotificationHelperProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectBuildVersion(instance, buildVersionProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
    injectDefaultDispatcher(instance, defaultDispatcherProvider.get());
  }

  // Writes the field directly, so ActiveCallService.callNotificationHelper must be visible from
  // this package rather than private.
  @InjectedFieldSignature("com.brarotro.conversations.app.services.calls.ActiveCallService.callNotificationHelper")
  public static void injectCallNotificationHelper(ActiveCallService instance,
      CallNotificationHelper callNotificationHelper) {
    instance.callNotificationHelper = callNotificationHelper;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.services.calls.ActiveCallService.callManager")
  public static void injectCallManager(ActiveCallService instance, CallManager callManager) {
    instance.callManager = callManager;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.services.calls.ActiveCallService.buildVersion")
  public static void injectBuildVersion(ActiveCallService instance, BuildVersion buildVersion) {
    instance.buildVersion = buildVersion;
  }

  // The ApplicationScope qualifier on this setter records which CoroutineScope binding the
  // parameter is meant to receive.
  @InjectedFieldSignature("com.brarotro.conversations.app.services.calls.ActiveCallService.applicationScope")
  @ApplicationScope
  public static void injectApplicationScope(ActiveCallService instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  // Receives the MainDispatcher-qualified dispatcher, which is kept apart from the
  // DefaultDispatcher one below only by its qualifier.
  @InjectedFieldSignature("com.brarotro.conversations.app.services.calls.ActiveCallService.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(ActiveCallService instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.services.calls.ActiveCallService.defaultDispatcher")
  @DefaultDispatcher
  public static void injectDefaultDispatcher(ActiveCallService instance,
      CoroutineDispatcher defaultDispatcher) {
    instance.defaultDispatcher = defaultDispatcher;
  }
}
