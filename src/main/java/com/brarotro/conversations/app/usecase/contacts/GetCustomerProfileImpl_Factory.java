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
public final class GetCustomerProfileImpl_Factory implements Factory<GetCustomerProfileImpl> {
  private final Provider<ContactsManager> contactsManagerProvider;

  public GetCustomerProfileImpl_Factory(Provider<ContactsManager> contactsManagerProvider) {
    this.contactsManagerProvider = contactsManagerProvider;
  }

  // Whether repeated calls share one ContactsManager depends on the provider passed in, not on
  // this factory.
  @Override
  public GetCustomerProfileImpl get() {
    return newInstance(contactsManagerProvider.get());
  }

  public static GetCustomerProfileImpl_Factory create(
      Provider<ContactsManager> contactsManagerProvider) {
    return new GetCustomerProfileImpl_Factory(contactsManagerProvider);
  }

  // Direct construction path that get() uses.
  public static GetCustomerProfileImpl newInstance(ContactsManager contactsManager) {
    return new GetCustomerProfileImpl(contactsManager);
  }
}
