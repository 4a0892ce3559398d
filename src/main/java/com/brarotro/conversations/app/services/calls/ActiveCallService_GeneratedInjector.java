/*
 * Declares the hook through which a Hilt service component injects the fields of an
 * ActiveCallService once its base class hands the instance over.
 */
package com.brarotro.conversations.app.services.calls;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = ActiveCallService.class
)
public interface ActiveCallService_GeneratedInjector {
  void injectActiveCallService(ActiveCallService activeCallService);
}
