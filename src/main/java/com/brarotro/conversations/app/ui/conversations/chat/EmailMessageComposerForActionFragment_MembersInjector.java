/*
 * Fills the three injected fields of an EmailMessageComposerForActionFragment: the base fragment's
 * Firebase manager, the SDK object and the GetAgent use case. injectMembers pulls one value from
 * each provider at call time and writes them in a fixed order, handing the inherited field to the
 * base fragment's injector. Each static inject method sets a single field directly and can be used
 * on its own.
 */
package com.brarotro.conversations.app.ui.conversations.chat;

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
public final class EmailMessageComposerForActionFragment_MembersInjector implements MembersInjector<EmailMessageComposerForActionFragment> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  private final Provider<ConversationsMobile> sdkProvider;

  private final Provider<GetAgent> getAgentProvider;

  public EmailMessageComposerForActionFragment_MembersInjector(
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<ConversationsMobile> sdkProvider, Provider<GetAgent> getAgentProvider) {
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.sdkProvider = sdkProvider;
    this.getAgentProvider = getAgentProvider;
  }

  /**
   * Sets the base-class field first, then the fragment's own fields. These fields are assigned
   * directly, so they must be reachable from this class and cannot be private. Calling this again
   * replaces all three values with fresh provider results.
   */
  @Override
  public void injectMembers(EmailMessageComposerForActionFragment instance) {
    BaseFragment_MembersInjector.injectFirebaseManager(instance, firebaseManagerProvider.get());
    injectSdk(instance, sdkProvider.get());
    injectGetAgent(instance, getAgentProvider.get());
  }

  public static MembersInjector<EmailMessageComposerForActionFragment> create(
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<ConversationsMobile> sdkProvider, Provider<GetAgent> getAgentProvider) {
    return new EmailMessageComposerForActionFragment_MembersInjector(firebaseManagerProvider, sdkProvider, getAgentProvider);
  }

  /**
   * The annotation records the fully qualified field this method writes. The value is stored as
   * given, with no null check.
   */
  @InjectedFieldSignature("com.brarotro.conversations.app.ui.conversations.chat.EmailMessageComposerForActionFragment.sdk")
  public static void injectSdk(EmailMessageComposerForActionFragment instance,
      ConversationsMobile sdk) {
    instance.sdk = sdk;
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.ui.conversations.chat.EmailMessageComposerForActionFragment.getAgent")
  public static void injectGetAgent(EmailMessageComposerForActionFragment instance,
      GetAgent getAgent) {
    instance.getAgent = getAgent;
  }
}
