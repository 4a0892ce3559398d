/*
 * Entry point on the singleton component. Hilt_MmSdkReceiver uses it to have MmSdkReceiver's
 * injected fields set.
 */
package com.brarotro.conversations.app.receivers;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MmSdkReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface MmSdkReceiver_GeneratedInjector {
  void injectMmSdkReceiver(MmSdkReceiver mmSdkReceiver);
}
