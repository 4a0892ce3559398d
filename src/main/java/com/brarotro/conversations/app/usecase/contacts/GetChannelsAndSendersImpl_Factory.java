package com.brarotro.conversations.app.usecase.contacts;

import com.brarotro.conversations.sdk.managers.ContactsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope and qualifier metadata are empty: no scope is recorded, and the ContactsManager binding
 * carries no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetChannelsAndSendersImpl_Factory implements Factory<GetChannelsAndSendersImpl> {
  private final Provider<ContactsManager> contactsManagerProvider;

  public GetChannelsAndSendersImpl_Factory(Provider<ContactsManager> contactsManagerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
  }

  @Override
  public GetChannelsAndSendersImpl get() {
    return newInstance(contactsManagerProvider.get());
  }

  // Static equivalent of the constructor.
  public static GetChannelsAndSendersImpl_Factory create(
      Provider<ContactsManager> contactsManagerProvider) {
    return new GetChannelsAndSendersImpl_Factory(contactsManagerProvider);
  }

  public static GetChannelsAndSendersImpl newInstance(ContactsManager contactsManager) {
    return new GetChannelsAndSendersImpl(contactsManager);
  }
}
