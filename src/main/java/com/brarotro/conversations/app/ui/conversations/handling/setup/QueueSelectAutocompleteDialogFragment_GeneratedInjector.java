/*
 * Declares a Hilt entry point installed in the fragment component, exposing one method that
 * injects the members of a QueueSelectAutocompleteDialogFragment; the OriginatingElement
 * annotation names that fragment class.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = QueueSelectAutocompleteDialogFragment.class
)
public interface QueueSelectAutocompleteDialogFragment_GeneratedInjector {
  void injectQueueSelectAutocompleteDialogFragment(
      QueueSelectAutocompleteDialogFragment queueSelectAutocompleteDialogFragment);
}
