/*
 * Declares a Hilt entry point installed in the fragment component, so that component exposes one
 * method that injects the members of a FormsAutocompleteDialogFragment; the OriginatingElement
 * annotation ties the interface to that fragment class.
 */
package com.brarotro.conversations.app.ui.conversations.handling.details.form;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FormsAutocompleteDialogFragment.class
)
public interface FormsAutocompleteDialogFragment_GeneratedInjector {
  void injectFormsAutocompleteDialogFragment(FormsAutocompleteDialogFragment formsAutocompleteDialogFragment);
}
