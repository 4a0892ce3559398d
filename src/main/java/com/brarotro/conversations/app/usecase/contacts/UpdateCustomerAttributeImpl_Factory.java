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
public final class UpdateCustomerAttributeImpl_Factory implements Factory<UpdateCustomerAttributeImpl> {
  private final Provider<ContactsManager> contactsManagerProvider;

  // Stores the provider without calling it, so the ContactsManager is requested only later, inside
  // get().
  public UpdateCustomerAttributeImpl_Factory(
      Provider<ContactsManager> contactsManagerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
  }

  @Override
  public UpdateCustomerAttributeImpl get() {
    return newInstance(contactsManagerProvider.get());
  }

  public static UpdateCustomerAttributeImpl_Factory create(
      Provider<ContactsManager> contactsManagerProvider) {
    return new UpdateCustomerAttributeImpl_Factory(contactsManagerProvider);
  }

  // Bypasses the provider for callers that already hold a ContactsManager.
  public static UpdateCustomerAttributeImpl newInstance(ContactsManager contactsManager) {
    return new UpdateCustomerAttributeImpl(contactsManager);
  }
}
