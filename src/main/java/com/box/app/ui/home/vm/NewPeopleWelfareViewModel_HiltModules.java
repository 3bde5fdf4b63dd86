/*
 * Makes NewPeopleWelfareViewModel available to Hilt's view-model lookup. BindsModule adds it to
 * the ViewModel map of the view-model component, and KeyModule adds its class key to the key set
 * of the activity-retained component.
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
    topLevelClass = NewPeopleWelfareViewModel.class
)
public final class NewPeopleWelfareViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than provides, so construction stays in the view model's own factory, while the
     * lazy class key keeps the class unloaded until the map is queried.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NewPeopleWelfareViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewPeopleWelfareViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewPeopleWelfareViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the map key matters; the value is a marker.
      return true;
    }
  }
}
