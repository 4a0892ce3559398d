/*
 * Fills the injected fields of an EmailMessageComposerForDataFragment from three providers.
 * injectMembers first sets the FirebaseManager through BaseFragment_MembersInjector, then assigns
 * the sdk field (a ConversationsMobile) and the getAgent field through the static helpers below.
 * Those helpers write the fields directly, so the fields cannot be private.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup;

import com.brarotro.conversations.app.managers.FirebaseManager;
import com.brarotro.conversations.app.ui.base.BaseFragment_MembersInjector;
import com.brarotro.conversations.app.usecase.agent.GetAgent;
import com.brarotro.conversations.sdk.ConversationsMobile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EmailMessageComposerForDataFragment_MembersInjector implements MembersInjector<EmailMessageComposerForDataFragment> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  private final Provider<ConversationsMobile> sdkProvider;

  private final Provider<GetAgent> getAgentProvider;

  public EmailMessageComposerForDataFragment_MembersInjector(
      Provider<FirebaseManager> firebaseManagerProvider, Provider<ConversationsMobile> sdkProvider,
      Provider<GetAgent> getAgentProvider) {
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.sdkProvider = sdkProvider;
    this.getAgentProvider = getAgentProvider;
  }

  public static MembersInjector<EmailMessageComposerForDataFragment> create(
      Provider<FirebaseManager> firebaseManagerProvider, Provider<ConversationsMobile> sdkProvider,
      Provider<GetAgent> getAgentProvider) {
    return new EmailMessageComposerForDataFragment_MembersInjector(firebaseManagerProvider, sdkProvider, getAgentProvider);
  }

  @Override
  public void injectMembers(EmailMessageComposerForDataFragment instance) {
    // The base-class field is set before this class's own two fields; each provider is asked for
    // exactly one value per injectMembers call.
    BaseFragment_MembersInjector.injectFirebaseManager(instance, firebaseManagerProvider.get());
    injectSdk(instance, sdkProvider.get());
    injectGetAgent(instance, getAgentProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this helper assigns.
   */
  @InjectedFieldSignature("com.brarotro.conversations.app.ui.conversations.handling.setup.EmailMessageComposerForDataFragment.sdk")
  public static void injectSdk(EmailMessageComposerForDataFragment instance, ConversationsMobile sdk) {
    instance.sdk = sdk;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.ui.conversations.handling.setup.EmailMessageComposerForDataFragment.getAgent")
  public static void injectGetAgent(EmailMessageComposerForDataFragment instance,
      GetAgent getAgent) {
    // A null argument is stored as is, since the helper performs no check.
    instance.getAgent = getAgent;
  }
}
