/*
 * Creates TextInputViewModel instances for Dagger, and because the view model has no dependencies,
 * get simply calls newInstance.
 */
package com.brarotro.conversations.app.ui.views.input;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.TextInputViewModelFactoryInstanceHolder;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TextInputViewModel_Factory implements Factory<TextInputViewModel> {
  @Override
  public TextInputViewModel get() {
    return newInstance();
  }

  public static TextInputViewModel_Factory create() {
    // Hands back the one shared factory from a holder, though every get still builds a fresh view
    // model.
    return TextInputViewModelFactoryInstanceHolder.INSTANCE;
  }

  public static TextInputViewModel newInstance() {
    return new TextInputViewModel();
  }
}
