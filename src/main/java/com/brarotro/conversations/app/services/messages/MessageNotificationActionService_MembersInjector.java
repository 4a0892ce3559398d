/*
 * Fills the six injected fields of a MessageNotificationActionService, writing each one straight
 * into the instance. Every dependency comes from its own Provider, kept from construction onward.
 * injectMembers asks each provider for a value on every call and passes it to a static setter, one
 * per field; other code may also call these setters on their own. No qualifiers are used, because
 * the six dependency types are all distinct.
 */
package com.brarotro.conversations.app.services.messages;

import com.brarotro.conversations.app.managers.OptionsManager;
import com.brarotro.conversations.app.notifications.MessageNotificationHelper;
import com.brarotro.conversations.app.usecase.agent.AgentCredentials;
import com.brarotro.conversations.app.usecase.agent.HasIbssoToken;
import com.brarotro.conversations.app.usecase.conversations.GetFromToSetup;
import com.brarotro.conversations.sdk.ConversationsMobile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * The qualifier list is empty because every dependency here has a unique type, so no binding needs
 * a qualifier to tell it apart.
 */
@QualifierMetadata
@DaggerGenerated
public final class MessageNotificationActionService_MembersInjector implements MembersInjector<MessageNotificationActionService> {
  /**
   * Provider for the ConversationsMobile instance that ends up in the service's sdk field.
   */
  private final Provider<ConversationsMobile> sdkProvider;

  private final Provider<MessageNotificationHelper> messageNotificationHelperProvider;

  /**
   * Provider for the HasIbssoToken dependency, stored under a field name that matches the
   * service's field.
   */
  private final Provider<HasIbssoToken> hasIbssoTokenProvider;

  private final Provider<AgentCredentials> agentCredentialsProvider;

  private final Provider<OptionsManager> optionsManagerProvider;

  private final Provider<GetFromToSetup> getFromToSetupProvider;

  /**
   * Every parameter has a different Provider type, so passing two of them in the wrong order fails
   * to compile instead of silently crossing the wiring.
   */
  public MessageNotificationActionService_MembersInjector(Provider<ConversationsMobile> sdkProvider,
      Provider<MessageNotificationHelper> messageNotificationHelperProvider,
      Provider<HasIbssoToken> hasIbssoTokenProvider,
      Provider<AgentCredentials> agentCredentialsProvider,
      Provider<OptionsManager> optionsManagerProvider,
      Provider<GetFromToSetup> getFromToSetupProvider) {
    this.sdkProvider = sdkProvider;
    this.messageNotificationHelperProvider = messageNotificationHelperProvider;
    this.hasIbssoTokenProvider = hasIbssoTokenProvider;
    this.agentCredentialsProvider = agentCredentialsProvider;
    this.optionsManagerProvider = optionsManagerProvider;
    this.getFromToSetupProvider = getFromToSetupProvider;
  }

  /**
   * Static factory that only forwards its six providers to the constructor in the same order.
   */
  public static MembersInjector<MessageNotificationActionService> create(
      Provider<ConversationsMobile> sdkProvider,
      Provider<MessageNotificationHelper> messageNotificationHelperProvider,
      Provider<HasIbssoToken> hasIbssoTokenProvider,
      Provider<AgentCredentials> agentCredentialsProvider,
      Provider<OptionsManager> optionsManagerProvider,
      Provider<GetFromToSetup> getFromToSetupProvider) {
    return new MessageNotificationActionService_MembersInjector(sdkProvider, messageNotificationHelperProvider, hasIbssoTokenProvider, agentCredentialsProvider, optionsManagerProvider, getFromToSetupProvider);
  }

  /**
   * Calls get() on all six providers, in field order, on each call and assigns the results. None
   * of these assignments reads another injected field, so reordering them would not change the
   * outcome.
   */
  @Override
  public void injectMembers(MessageNotificationActionService instance) {
    injectSdk(instance, sdkProvider.get());
    injectMessageNotificationHelper(instance, messageNotificationHelperProvider.get());
    injectHasIbssoToken(instance, hasIbssoTokenProvider.get());
    injectAgentCredentials(instance, agentCredentialsProvider.get());
    injectOptionsManager(instance, optionsManagerProvider.get());
    injectGetFromToSetup(instance, getFromToSetupProvider.get());
  }

  /**
   * Writes the field directly, so MessageNotificationActionService.sdk must be visible from this
   * package, and the same rule holds for each field set below.
   */
  @InjectedFieldSignature("com.brarotro.conversations.app.services.messages.MessageNotificationActionService.sdk")
  public static void injectSdk(MessageNotificationActionService instance, ConversationsMobile sdk) {
    instance.sdk = sdk;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.services.messages.MessageNotificationActionService.messageNotificationHelper")
  public static void injectMessageNotificationHelper(
      MessageNotificationActionService instance,
      MessageNotificationHelper messageNotificationHelper) {
    instance.messageNotificationHelper = messageNotificationHelper;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.services.messages.MessageNotificationActionService.hasIbssoToken")
  public static void injectHasIbssoToken(MessageNotificationActionService instance,
      HasIbssoToken hasIbssoToken) {
    instance.hasIbssoToken = hasIbssoToken;
  }

  /**
   * Stores the AgentCredentials value in the service's agentCredentials field, with no checks on
   * the value passed in.
   */
  @InjectedFieldSignature("com.brarotro.conversations.app.services.messages.MessageNotificationActionService.agentCredentials")
  public static void injectAgentCredentials(MessageNotificationActionService instance,
      AgentCredentials agentCredentials) {
    instance.agentCredentials = agentCredentials;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.services.messages.MessageNotificationActionService.optionsManager")
  public static void injectOptionsManager(MessageNotificationActionService instance,
      OptionsManager optionsManager) {
    instance.optionsManager = optionsManager;
  }

  /**
   * The last setter, for GetFromToSetup, follows the same pattern: a single direct field
   * assignment.
   */
  @InjectedFieldSignature("com.brarotro.conversations.app.services.messages.MessageNotificationActionService.getFromToSetup")
  public static void injectGetFromToSetup(MessageNotificationActionService instance,
      GetFromToSetup getFromToSetup) {
    instance.getFromToSetup = getFromToSetup;
  }
}
