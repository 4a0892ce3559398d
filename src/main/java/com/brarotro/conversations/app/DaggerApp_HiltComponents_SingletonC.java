/*
 * Starts the app-wide graph from which every other component descends. The nested Builder collects
 * the context module, rejects null and, in build(), returns an ApplicationComponentImpl typed as
 * SingletonC.
 */
package com.brarotro.conversations.app;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Entry to the singleton graph: SingletonComponentSupplier builds it once, with the application's
 * context module, and the graph itself is ApplicationComponentImpl.
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * The constructor is private, so this class is only used through its static builder() method.
   */
  private DaggerApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh builder on every call, and nothing is cached here, so two build() calls
   * produce two separate graphs.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module is rejected at this call, before build() is ever reached.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public App_HiltComponents.SingletonC build() {
      // The context module is the one required input; building without it fails here.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new ApplicationComponentImpl(applicationContextModule);
    }
  }
}
