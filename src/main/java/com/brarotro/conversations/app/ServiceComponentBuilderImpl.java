/*
 * Builds a service-level component for one Android `Service`. `service(...)` must be called with a
 * non-null service before `build()`, which checks this and then creates a `ServiceComponentImpl`
 * tied only to the application component.
 */
package com.brarotro.conversations.app;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
  public final ApplicationComponentImpl applicationComponentImpl;

  public Service service;

  public ServiceComponentBuilderImpl(
      ApplicationComponentImpl applicationComponentImpl) {
    this.applicationComponentImpl = applicationComponentImpl;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    this.service = Preconditions.checkNotNull(service);
    return this;
  }

  @Override
  public ServiceComponent build() {
    Preconditions.checkBuilderRequirement(service, Service.class);
    return new ServiceComponentImpl(applicationComponentImpl);
  }
}
