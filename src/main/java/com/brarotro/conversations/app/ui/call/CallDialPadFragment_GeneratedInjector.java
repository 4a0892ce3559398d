/*
 * Entry point installed in the fragment component; calling injectCallDialPadFragment fills the
 * injectable fields of the given CallDialPadFragment from that fragment's component.
 */
package com.brarotro.conversations.app.ui.call;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CallDialPadFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CallDialPadFragment_GeneratedInjector {
  void injectCallDialPadFragment(CallDialPadFragment callDialPadFragment);
}
