/*
 * Entry point installed in the fragment component; calling injectOutgoingCallFragment fills the
 * injectable fields of the given OutgoingCallFragment from that fragment's component.
 */
package com.brarotro.conversations.app.ui.call;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OutgoingCallFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OutgoingCallFragment_GeneratedInjector {
  void injectOutgoingCallFragment(OutgoingCallFragment outgoingCallFragment);
}
