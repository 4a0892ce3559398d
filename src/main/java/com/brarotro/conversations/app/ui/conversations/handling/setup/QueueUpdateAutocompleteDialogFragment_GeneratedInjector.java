/*
 * Declares the entry point, installed in Hilt's FragmentComponent, through which a
 * QueueUpdateAutocompleteDialogFragment instance receives its injected dependencies.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = QueueUpdateAutocompleteDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QueueUpdateAutocompleteDialogFragment_GeneratedInjector {
  void injectQueueUpdateAutocompleteDialogFragment(
      QueueUpdateAutocompleteDialogFragment queueUpdateAutocompleteDialogFragment);
}
