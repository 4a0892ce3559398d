/*
 * Entry point installed in the fragment component; calling injectInCallFragment fills the
 * injectable fields of the given InCallFragment from that fragment's component.
 */
package com.brarotro.conversations.app.ui.call;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InCallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InCallFragment_GeneratedInjector {
  void injectInCallFragment(InCallFragment inCallFragment);
}
