/*
 * Supplies the key-set Boolean for RedPacketGroupDetailViewModel by delegating to
 * KeyModule.provide(), which returns true. The factory holds no state, so create() hands out one
 * shared instance kept in InstanceHolder.
 */
package com.box.app.ui.redpacket.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RedPacketGroupDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RedPacketGroupDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return RedPacketGroupDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class delays building INSTANCE until create() first touches it. Class
   * initialization ensures that concurrent first calls still produce a single instance.
   */
  public static final class InstanceHolder {
    public static final RedPacketGroupDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedPacketGroupDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    public static RedPacketGroupDetailViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
