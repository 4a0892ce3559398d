/*
 * Entry point installed in the fragment component; calling injectCallStatusFragment fills the
 * injectable fields of the given CallStatusFragment from that fragment's component.
 */
package com.brarotro.conversations.app.ui.call;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CallStatusFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CallStatusFragment_GeneratedInjector {
  void injectCallStatusFragment(CallStatusFragment callStatusFragment);
}
