package com.brarotro.conversations.app.usecase.contacts;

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
public final class GetSendersImpl_Factory implements Factory<GetSendersImpl> {
  // Final and assigned once in the constructor, so the factory always reads the same provider.
  private final Provider<ContactsManager> contactsManagerProvider;

  public GetSendersImpl_Factory(Provider<ContactsManager> contactsManagerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
  }

  @Override
  public GetSendersImpl get() {
    return newInstance(contactsManagerProvider.get());
  }

  public static GetSendersImpl_Factory create(Provider<ContactsManager> contactsManagerProvider) {
    return new GetSendersImpl_Factory(contactsManagerProvider);
  }

  // Builds without providers, for callers that already hold a ContactsManager.
  public static GetSendersImpl newInstance(ContactsManager contactsManager) {
    return new GetSendersImpl(contactsManager);
  }
}
