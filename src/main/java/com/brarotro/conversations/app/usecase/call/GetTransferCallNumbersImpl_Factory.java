/*
 * Creates GetTransferCallNumbersImpl objects for Dagger from a Context provider and a ContactsRepo
 * provider. The qualifier metadata records that the Context dependency carries the Hilt
 * application-context qualifier, so the object graph has to bind a Context under that qualifier
 * for this factory to be wired. get() resolves both providers and passes them to newInstance,
 * which calls the constructor.
 */
package com.brarotro.conversations.app.usecase.call;

import android.content.Context;

import com.brarotro.conversations.app.repositories.ContactsRepo;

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
    "rawtypes"
})
public final class GetTransferCallNumbersImpl_Factory implements Factory<GetTransferCallNumbersImpl> {
  // Supplies the Context bound under the application-context qualifier.
  private final Provider<Context> contextProvider;

  private final Provider<ContactsRepo> contactsRepoProvider;

  public GetTransferCallNumbersImpl_Factory(Provider<Context> contextProvider,
      Provider<ContactsRepo> contactsRepoProvider) {
    this.contextProvider = contextProvider;
    this.contactsRepoProvider = contactsRepoProvider;
  }

  @Override
  public GetTransferCallNumbersImpl get() {
    // Each call builds a new instance with freshly resolved dependencies.
    return newInstance(contextProvider.get(), contactsRepoProvider.get());
  }

  public static GetTransferCallNumbersImpl_Factory create(Provider<Context> contextProvider,
      Provider<ContactsRepo> contactsRepoProvider) {
    return new GetTransferCallNumbersImpl_Factory(contextProvider, contactsRepoProvider);
  }

  public static GetTransferCallNumbersImpl newInstance(Context context,
      ContactsRepo contactsRepo) {
    return new GetTransferCallNumbersImpl(context, contactsRepo);
  }
}
