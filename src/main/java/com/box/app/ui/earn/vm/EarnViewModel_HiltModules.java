/*
 * Registers EarnViewModel with Hilt's ViewModel lookup in two halves. A map entry in the ViewModel
 * component builds the instance, and an entry in the activity-retained key set marks the class as
 * one Hilt may create. The outer class only groups the two modules and is never instantiated.
 */
package com.box.app.ui.earn.vm;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = EarnViewModel.class
)
public final class EarnViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    /**
     * The constructor is private, so the module is only used through its binding declaration.
     */
    private BindsModule() {
    }

    /**
     * Puts EarnViewModel into the ViewModel map keyed by class, so the Hilt factory can build
     * it by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EarnViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EarnViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The module holds only a static provider method, so nothing needs an instance of it.
     */
    private KeyModule() {
    }

    /**
     * Registers the class in the activity-retained key set, which lists the ViewModels Hilt may
     * create.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EarnViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters; the value is a marker.
      return true;
    }
  }
}
