/*
 * Provides the key string that registers SearchCustomerViewModel in Hilt's view-model key set. get
 * forwards to the static provide, so both paths go through the same null check.
 */
package com.brarotro.conversations.app.ui.conversations.handling.customer.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.SearchCustomerModule;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchCustomerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchCustomerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the static INSTANCE of the imported search-customer module, so repeated calls share
    // one object.
    return SearchCustomerModule.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the key comes back null.
    return Preconditions.checkNotNullFromProvides(SearchCustomerViewModel_HiltModules.KeyModule.provide());
  }
}
