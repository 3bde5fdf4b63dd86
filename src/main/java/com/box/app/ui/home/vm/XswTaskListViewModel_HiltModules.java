/*
 * Registers XswTaskListViewModel with Hilt's view model lookup through two map bindings keyed by
 * its class. One binding, in the view model component, maps the key to the instance itself; the
 * other, in the activity-retained component, only records that the key exists.
 */
package com.box.app.ui.home.vm;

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
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = XswTaskListViewModel.class
)
public final class XswTaskListViewModel_HiltModules {
  /**
   * Puts the injected XswTaskListViewModel into the Hilt view model map, so a request for this
   * class resolves to this binding.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(XswTaskListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(XswTaskListViewModel vm);
  }

  /**
   * Adds the class key to the key set Hilt consults to decide whether a view model is one it
   * should create.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(XswTaskListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters; the boolean is a placeholder value.
      return true;
    }
  }
}
