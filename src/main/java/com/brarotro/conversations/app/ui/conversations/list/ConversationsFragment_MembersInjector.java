/*
 * Fills a ConversationsFragment's injected fields from two providers captured at construction.
 * injectMembers first sets the FirebaseManager inherited from the base fragment by delegating to
 * BaseFragment_MembersInjector. It then sets the fragment's own processLifecycleOwner field. Each
 * call takes fresh values from both providers.
 */
package com.brarotro.conversations.app.ui.conversations.list;

import androidx.lifecycle.LifecycleOwner;

import com.brarotro.conversations.app.managers.FirebaseManager;
import com.brarotro.conversations.app.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ConversationsFragment_MembersInjector implements MembersInjector<ConversationsFragment> {
  private final Provider<FirebaseManager> firebaseManagerProvider;

  private final Provider<LifecycleOwner> processLifecycleOwnerProvider;

  public ConversationsFragment_MembersInjector(Provider<FirebaseManager> firebaseManagerProvider,
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    this.firebaseManagerProvider = firebaseManagerProvider;
    this.processLifecycleOwnerProvider = processLifecycleOwnerProvider;
  }

  public static MembersInjector<ConversationsFragment> create(
      Provider<FirebaseManager> firebaseManagerProvider,
      Provider<LifecycleOwner> processLifecycleOwnerProvider) {
    return new ConversationsFragment_MembersInjector(firebaseManagerProvider, processLifecycleOwnerProvider);
  }

  @Override
  public void injectMembers(ConversationsFragment instance) {
    // The inherited field is set through the base injector, so base-class members are filled the
    // same way as in other fragments.
    BaseFragment_MembersInjector.injectFirebaseManager(instance, firebaseManagerProvider.get());
    injectProcessLifecycleOwner(instance, processLifecycleOwnerProvider.get());
  }

  @InjectedFieldSignature("com.brarotro.conversations.app.ui.conversations.list.ConversationsFragment.processLifecycleOwner")
  public static void injectProcessLifecycleOwner(ConversationsFragment instance,
      LifecycleOwner processLifecycleOwner) {
    // This is a direct field write, so processLifecycleOwner must stay non-private and visible
    // within this package; the annotation names the exact field targeted.
    instance.processLifecycleOwner = processLifecycleOwner;
  }
}
