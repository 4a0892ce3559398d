/*
 * Registers CallViewModel with Hilt's view-model factory through two modules that share one string
 * key. BindsModule is installed per view model in the view-model component, and KeyModule in the
 * activity-retained component. Both literals must keep matching the class's qualified name for the
 * key to reach the binding.
 */
package com.brarotro.conversations.app.ui.call;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt's two modules for CallViewModel: BindsModule puts the view model into the view-model map, and
 * KeyModule adds its key to the set that tells the Hilt factory which view models it builds.
 */
@OriginatingElement(
    topLevelClass = CallViewModel.class
)
public final class CallViewModel_HiltModules {
  /**
   * Not instantiable; it only groups the two nested modules.
   */
  private CallViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.brarotro.conversations.app.ui.call.CallViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CallViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Private because the provider is static and needs no module instance.
     */
    private KeyModule() {
    }

    /**
     * The key is the view model's fully qualified class name, the same string its entry in the
     * view-model map is stored under.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.brarotro.conversations.app.ui.call.CallViewModel";
    }
  }
}
