/*
 * Fills the injected fields of a ConversationChatFragment from two providers. injectMembers first
 * sets the firebase manager through the base fragment's injector, then sets sdk through injectSdk.
 * Both providers are asked for a value on every call, so injecting two fragments pulls each value
 * twice.
 */
package com.brarotro.conversations.app.ui.conversations.chat;

import com.brarotro.conversations.app.managers.FirebaseManager;
import com.brarotro.conversations.app.ui.base.BaseFragment_MembersInjector;
import com.brarotro.conversations.sdk.ConversationsMobile;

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
    "KotlinInternalInJava",
    "cast"
})
public final class ConversationChatFragment_MembersInjector implements MembersInjector<ConversationChatFragment> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  private final Provider<ConversationsMobile> sdkProvider;

  public ConversationChatFragment_MembersInjector(
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<ConversationsMobile> sdkProvider) {
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.sdkProvider = sdkProvider;
  }

  public static MembersInjector<ConversationChatFragment> create(
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<ConversationsMobile> sdkProvider) {
    return new ConversationChatFragment_MembersInjector(firebaseManagerProvider, sdkProvider);
  }

  @Override
  public void injectMembers(ConversationChatFragment instance) {
    // The inherited field is set first, through BaseFragment_MembersInjector, which owns the write
    // to that field.
    BaseFragment_MembersInjector.injectFirebaseManager(instance, firebaseManagerProvider.get());
    injectSdk(instance, sdkProvider.get());
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.ui.conversations.chat.ConversationChatFragment.sdk")
  public static void injectSdk(ConversationChatFragment instance, ConversationsMobile sdk) {
    instance.sdk = sdk;
  }
}
