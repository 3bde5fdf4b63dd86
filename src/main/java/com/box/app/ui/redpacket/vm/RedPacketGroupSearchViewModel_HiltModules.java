/*
 * Makes RedPacketGroupSearchViewModel creatable through Hilt with two modules. BindsModule
 * contributes the instance to the ViewModelComponent map keyed by its class. KeyModule contributes
 * the same class key, mapped to true, to the key set in ActivityRetainedComponent, which lists the
 * view models Hilt can build.
 */
package com.box.app.ui.redpacket.vm;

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
    topLevelClass = RedPacketGroupSearchViewModel.class
)
public final class RedPacketGroupSearchViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RedPacketGroupSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RedPacketGroupSearchViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence matters; the constant true carries no further meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(RedPacketGroupSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
