/*
 * Entry point installed in the fragment component; calling injectIncomingCallFragment fills the
 * injectable fields of the given IncomingCallFragment from that fragment's component.
 */
package com.brarotro.conversations.app.ui.call;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = IncomingCallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface IncomingCallFragment_GeneratedInjector {
  void injectIncomingCallFragment(IncomingCallFragment incomingCallFragment);
}
