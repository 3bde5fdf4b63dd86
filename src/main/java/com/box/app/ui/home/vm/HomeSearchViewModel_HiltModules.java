/*
 * Adds HomeSearchViewModel to Hilt's view-model lookup. BindsModule contributes the view model to
 * the ViewModel map in the view-model component, and KeyModule contributes its class key to the
 * key set in the activity-retained component, so the view model is known before any is built.
 */
package com.box.app.ui.home.vm;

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
    topLevelClass = HomeSearchViewModel.class
)
public final class HomeSearchViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding keeps construction in HomeSearchViewModel's own factory; the lazy class key defers
     * loading the class until the map is queried.
     */
    @Binds
    @IntoMap
    @LazyClassKey(HomeSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(HomeSearchViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters; the value is a marker.
      return true;
    }
  }
}
