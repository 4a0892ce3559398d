/*
 * Supplies DraftDeleteImpl objects to Dagger, built around one EmailManager. On each call, get()
 * takes a manager from the stored provider and passes it through newInstance() to the
 * DraftDeleteImpl constructor.
 */
package com.brarotro.conversations.app.usecase.conversations;

import com.brarotro.conversations.sdk.managers.EmailManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DraftDeleteImpl_Factory implements Factory<DraftDeleteImpl> {
  private final Provider<EmailManager> emailManagerProvider;

  public DraftDeleteImpl_Factory(Provider<EmailManager> emailManagerProvider) {
    this.emailManagerProvider = emailManagerProvider;
  }

  @Override
  public DraftDeleteImpl get() {
    // A new DraftDeleteImpl is made per call; whether the EmailManager is shared depends on the
    // provider's binding.
    return newInstance(emailManagerProvider.get());
  }

  public static DraftDeleteImpl_Factory create(Provider<EmailManager> emailManagerProvider) {
    return new DraftDeleteImpl_Factory(emailManagerProvider);
  }

  // Direct construction path for callers that already hold an EmailManager.
  public static DraftDeleteImpl newInstance(EmailManager emailManager) {
    return new DraftDeleteImpl(emailManager);
  }
}
