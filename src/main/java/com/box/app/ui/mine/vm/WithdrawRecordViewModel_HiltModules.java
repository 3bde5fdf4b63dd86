/*
 * Hooks WithdrawRecordViewModel into Hilt's view model lookup through two modules. KeyModule,
 * installed in the activity-retained component, records the class in the key set. BindsModule, in
 * the view model component, binds the constructed instance as a ViewModel under the same class
 * key, so both must name this class.
 */
package com.box.app.ui.mine.vm;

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
    topLevelClass = WithdrawRecordViewModel.class
)
public final class WithdrawRecordViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * The private constructor stops outside instantiation, and only the static provide method is
     * used.
     */
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(WithdrawRecordViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key is what this entry contributes, with true as its constant value.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No implementation is needed: Dagger supplies the WithdrawRecordViewModel built by its
     * factory as this map value.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(WithdrawRecordViewModel.class)
    public abstract ViewModel binds(WithdrawRecordViewModel vm);
  }
}
