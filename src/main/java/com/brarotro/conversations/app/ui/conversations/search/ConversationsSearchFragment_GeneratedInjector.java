/*
 * Declares the entry point in Hilt's fragment component through which that component fills the
 * injected members of a ConversationsSearchFragment.
 */
package com.brarotro.conversations.app.ui.conversations.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ConversationsSearchFragment.class
)
@GeneratedEntryPoint
public interface ConversationsSearchFragment_GeneratedInjector {
  /**
   * Receives the fragment and populates its injected members in place, so nothing is returned.
   */
  void injectConversationsSearchFragment(ConversationsSearchFragment conversationsSearchFragment);
}
