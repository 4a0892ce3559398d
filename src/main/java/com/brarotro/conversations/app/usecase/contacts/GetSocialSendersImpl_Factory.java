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
public final class GetSocialSendersImpl_Factory implements Factory<GetSocialSendersImpl> {
  private final Provider<ContactsManager> contactsManagerProvider;

  public GetSocialSendersImpl_Factory(Provider<ContactsManager> contactsManagerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
  }

  @Override
  public GetSocialSendersImpl get() {
    // The provider is queried on each call and not once at construction, so a provider that
    // returns different managers yields objects bound to different managers.
    return newInstance(contactsManagerProvider.get());
  }

  public static GetSocialSendersImpl_Factory create(
      Provider<ContactsManager> contactsManagerProvider) {
    return new GetSocialSendersImpl_Factory(contactsManagerProvider);
  }

  public static GetSocialSendersImpl newInstance(ContactsManager contactsManager) {
    return new GetSocialSendersImpl(contactsManager);
  }
}
