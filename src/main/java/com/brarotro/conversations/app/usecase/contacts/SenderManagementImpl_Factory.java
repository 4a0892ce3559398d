package com.brarotro.conversations.app.usecase.contacts;

import com.brarotro.conversations.app.managers.SessionManager;
import com.brarotro.conversations.sdk.managers.ContactsManager;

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
    "rawtypes"
})
public final class SenderManagementImpl_Factory implements Factory<SenderManagementImpl> {
  private final Provider<ContactsManager> contactsManagerProvider;

  // The same SessionManager type is supplied to CreateWebRTCTokenImpl and WebRTCPushImpl, and
  // whether they share one instance depends on the providers.
  private final Provider<SessionManager> sessionManagerProvider;

  public SenderManagementImpl_Factory(Provider<ContactsManager> contactsManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SenderManagementImpl get() {
    return newInstance(contactsManagerProvider.get(), sessionManagerProvider.get());
  }

  public static SenderManagementImpl_Factory create(
      Provider<ContactsManager> contactsManagerProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new SenderManagementImpl_Factory(contactsManagerProvider, sessionManagerProvider);
  }

  // The parameter order, contacts manager then session manager, must match the
  // SenderManagementImpl constructor that get() reaches through this method.
  public static SenderManagementImpl newInstance(ContactsManager contactsManager,
      SessionManager sessionManager) {
    return new SenderManagementImpl(contactsManager, sessionManager);
  }
}
