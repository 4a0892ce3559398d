/*
 * Declares the hook through which a Hilt service component injects the fields of an
 * IncomingCallService passed in by its base class.
 */
package com.brarotro.conversations.app.services.calls;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = IncomingCallService.class
)
public interface IncomingCallService_GeneratedInjector {
  void injectIncomingCallService(IncomingCallService incomingCallService);
}
