/*
 * Declares a Hilt entry point in the fragment component whose single method injects an
 * AssigneeAutocompleteDialogFragment; the OriginatingElement annotation links it to that fragment
 * class.
 */
package com.brarotro.conversations.app.ui.conversations.handling.setup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AssigneeAutocompleteDialogFragment.class
)
public interface AssigneeAutocompleteDialogFragment_GeneratedInjector {
  void injectAssigneeAutocompleteDialogFragment(
      AssigneeAutocompleteDialogFragment assigneeAutocompleteDialogFragment);
}
