/*
 * Hilt entry point in the fragment component through which the component performs members
 * injection on a CreateInternalConversationFragment.
 */
package com.brarotro.conversations.app.ui.conversations.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateInternalConversationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateInternalConversationFragment_GeneratedInjector {
  /**
   * Receives a live fragment instance and fills its injected members in place, so it returns
   * nothing.
   */
  void injectCreateInternalConversationFragment(
      CreateInternalConversationFragment createInternalConversationFragment);
}
