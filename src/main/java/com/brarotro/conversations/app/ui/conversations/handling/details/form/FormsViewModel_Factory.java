/*
 * Builds FormsViewModel instances: the constructor or create() stores a SearchForms provider, and
 * each get() asks that provider for a SearchForms and passes it to newInstance, which calls the
 * view model constructor.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details.form;

import com.brarotro.conversations.app.usecase.forms.SearchForms;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FormsViewModel_Factory implements Factory<FormsViewModel> {
  private final Provider<SearchForms> searchFormsProvider;

  public FormsViewModel_Factory(Provider<SearchForms> searchFormsProvider) {
    this.searchFormsProvider = searchFormsProvider;
  }

  @Override
  public FormsViewModel get() {
    // No instance is cached, so every get() returns a new view model; whether the SearchForms is
    // shared depends on the provider's own binding.
    return newInstance(searchFormsProvider.get());
  }

  public static FormsViewModel_Factory create(Provider<SearchForms> searchFormsProvider) {
    return new FormsViewModel_Factory(searchFormsProvider);
  }

  public static FormsViewModel newInstance(SearchForms searchForms) {
    return new FormsViewModel(searchForms);
  }
}
