/*
 * Creates GetConversationFormImpl for Dagger, taking its FormsRepo from a stored provider on each
 * get() and passing it to newInstance, which calls the constructor.
 */
package com.brarotro.conversations.app.usecase.forms;

import com.brarotro.conversations.app.repositories.FormsRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetConversationFormImpl_Factory implements Factory<GetConversationFormImpl> {
  private final Provider<FormsRepo> formsRepoProvider;

  public GetConversationFormImpl_Factory(Provider<FormsRepo> formsRepoProvider) {
    this.formsRepoProvider = formsRepoProvider;
  }

  @Override
  public GetConversationFormImpl get() {
    // Returns a new instance per call; the repo is not cached by this factory.
    return newInstance(formsRepoProvider.get());
  }

  public static GetConversationFormImpl_Factory create(Provider<FormsRepo> formsRepoProvider) {
    return new GetConversationFormImpl_Factory(formsRepoProvider);
  }

  public static GetConversationFormImpl newInstance(FormsRepo formsRepo) {
    return new GetConversationFormImpl(formsRepo);
  }
}
