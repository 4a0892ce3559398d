/*
 * Fills the injected fields of three Android services. Each public inject method passes the
 * service to a private helper that writes fields through that service's MembersInjector. Every
 * value comes from the application component or a static module provider, and this component holds
 * no state beyond that reference. The call services receive call handling; the active-call service
 * also gets notifications, build version, a coroutine scope and dispatchers. The message-action
 * service gets the SDK, auth-backed helpers, options and a setup use case.
 */
package com.brarotro.conversations.app;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.brarotro.conversations.app.di.CoroutinesModule_ProvidesDefaultDispatcherFactory;
import com.brarotro.conversations.app.di.CoroutinesModule_ProvidesMainDispatcherFactory;
import com.brarotro.conversations.app.di.ManagersModule_Companion_ProvidesBuildVersionFactory;
import com.brarotro.conversations.app.services.calls.ActiveCallService;
import com.brarotro.conversations.app.services.calls.ActiveCallService_MembersInjector;
import com.brarotro.conversations.app.services.calls.IncomingCallService;
import com.brarotro.conversations.app.services.calls.IncomingCallService_MembersInjector;
import com.brarotro.conversations.app.services.messages.MessageNotificationActionService;
import com.brarotro.conversations.app.services.messages.MessageNotificationActionService_MembersInjector;
import com.brarotro.conversations.app.usecase.agent.AgentCredentialsImpl;
import com.brarotro.conversations.app.usecase.agent.HasIbssoTokenImpl;
import com.brarotro.conversations.app.usecase.conversations.GetFromToSetup;

public final class ServiceComponentImpl extends App_HiltComponents.ServiceC {
  public final ApplicationComponentImpl applicationComponentImpl;

  public ServiceComponentImpl(ApplicationComponentImpl applicationComponentImpl) {
    this.applicationComponentImpl = applicationComponentImpl;
  }

  @Override
  public void injectIncomingCallService(IncomingCallService arg0) {
    injectIncomingCallService2(arg0);
  }

  @Override
  public void injectActiveCallService(ActiveCallService arg0) {
    injectActiveCallService2(arg0);
  }

  @Override
  public void injectMessageNotificationActionService(MessageNotificationActionService arg0) {
    injectMessageNotificationActionService2(arg0);
  }

  @CanIgnoreReturnValue
  private IncomingCallService injectIncomingCallService2(IncomingCallService instance) {
    // `callManager()` is invoked on the application component at injection time rather than
    // through a stored provider.
    IncomingCallService_MembersInjector.injectCallManager(instance, applicationComponentImpl.callManager());
    return instance;
  }

  @CanIgnoreReturnValue
  private ActiveCallService injectActiveCallService2(ActiveCallService instance) {
    // The notification helper comes from an application-component provider, while the call manager
    // on the next line comes from a method call, so the two are resolved differently.
    ActiveCallService_MembersInjector.injectCallNotificationHelper(instance, applicationComponentImpl.callNotificationHelper.get());
    ActiveCallService_MembersInjector.injectCallManager(instance, applicationComponentImpl.callManager());
    ActiveCallService_MembersInjector.injectBuildVersion(instance, ManagersModule_Companion_ProvidesBuildVersionFactory.providesBuildVersion());
    // The application-wide coroutine scope is injected alongside main and default dispatchers from
    // static factories, letting the service launch work on the shared scope and switch threads.
    ActiveCallService_MembersInjector.injectApplicationScope(instance, applicationComponentImpl.coroutineScope.get());
    ActiveCallService_MembersInjector.injectMainDispatcher(instance, CoroutinesModule_ProvidesMainDispatcherFactory.providesMainDispatcher());
    ActiveCallService_MembersInjector.injectDefaultDispatcher(instance, CoroutinesModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher());
    return instance;
  }

  @CanIgnoreReturnValue
  private MessageNotificationActionService injectMessageNotificationActionService2(
      MessageNotificationActionService instance) {
    MessageNotificationActionService_MembersInjector.injectSdk(instance, applicationComponentImpl.conversationsMobile.get());
    MessageNotificationActionService_MembersInjector.injectMessageNotificationHelper(instance, applicationComponentImpl.messageNotificationHelper.get());
    // Two fresh wrapper objects are built per injection, each around its own `authManager()`
    // result. The token check and credentials helpers are new instances for every service
    // injection.
    MessageNotificationActionService_MembersInjector.injectHasIbssoToken(instance, new HasIbssoTokenImpl(applicationComponentImpl.authManager()));
    MessageNotificationActionService_MembersInjector.injectAgentCredentials(instance, new AgentCredentialsImpl(applicationComponentImpl.authManager()));
    MessageNotificationActionService_MembersInjector.injectOptionsManager(instance, applicationComponentImpl.optionsManager.get());
    // The provider's value is cast to `GetFromToSetup`; if the provider ever supplied another
    // type, injection would fail here with a `ClassCastException`.
    MessageNotificationActionService_MembersInjector.injectGetFromToSetup(instance, (GetFromToSetup) applicationComponentImpl.getFromToSetupProvider.get());
    return instance;
  }
}
