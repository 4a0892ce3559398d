/*
 * Supplies the app-wide Dagger component, building a new one around the Hilt_App on each get call.
 */
package com.brarotro.conversations.app;

import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class SingletonComponentSupplier implements ComponentSupplier {
    public SingletonComponentSupplier(Hilt_App hiltApp) {
        this.hiltApp = hiltApp;
    }

    public final Hilt_App hiltApp;

    @Override
    public final Object get() {
        // The application context module wraps hiltApp, so the component's application-context
        // bindings resolve to it.
        return DaggerApp_HiltComponents_SingletonC.builder()
                .applicationContextModule(new ApplicationContextModule(hiltApp))
                .build();
    }
}
