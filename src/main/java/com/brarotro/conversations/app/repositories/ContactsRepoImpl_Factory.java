/*
 * Supplies ContactsRepoImpl objects built from a Context, a contacts manager and the
 * IsTransferToAnyNumberAllowed use case. The qualifier metadata names ApplicationContext, and
 * Context is the only parameter here that it can apply to, so the context comes from that
 * qualified binding. Providers are only stored at construction and are read inside get(), which
 * hands the three values to newInstance.
 */
package com.brarotro.conversations.app.repositories;

import android.content.Context;

import com.brarotro.conversations.app.usecase.call.IsTransferToAnyNumberAllowed;
import com.brarotro.conversations.sdk.managers.ContactsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContactsRepoImpl_Factory implements Factory<ContactsRepoImpl> {
  // The ApplicationContext qualifier in the class annotation applies to this provider's binding.
  private final Provider<Context> contextProvider;

  private final Provider<ContactsManager> contactsManagerProvider;

  private final Provider<IsTransferToAnyNumberAllowed> isTransferToAnyNumberAllowedProvider;

  public ContactsRepoImpl_Factory(Provider<Context> contextProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<IsTransferToAnyNumberAllowed> isTransferToAnyNumberAllowedProvider) {
    this.contextProvider = contextProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.isTransferToAnyNumberAllowedProvider = isTransferToAnyNumberAllowedProvider;
  }

  @Override
  public ContactsRepoImpl get() {
    // The providers are read left to right, context first, so an exception from one stops
    // construction before the later providers are read. A new repository is returned on every
    // call.
    return newInstance(contextProvider.get(), contactsManagerProvider.get(), isTransferToAnyNumberAllowedProvider.get());
  }

  public static ContactsRepoImpl_Factory create(Provider<Context> contextProvider,
      Provider<ContactsManager> contactsManagerProvider,
      Provider<IsTransferToAnyNumberAllowed> isTransferToAnyNumberAllowedProvider) {
    return new ContactsRepoImpl_Factory(contextProvider, contactsManagerProvider, isTransferToAnyNumberAllowedProvider);
  }

  // The three parameter types differ, so passing them in the wrong order will not compile.
  public static ContactsRepoImpl newInstance(Context context, ContactsManager contactsManager,
      IsTransferToAnyNumberAllowed isTransferToAnyNumberAllowed) {
    return new ContactsRepoImpl(context, contactsManager, isTransferToAnyNumberAllowed);
  }
}
