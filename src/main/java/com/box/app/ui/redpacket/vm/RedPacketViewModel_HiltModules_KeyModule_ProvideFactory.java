/*
 * Returns the key-set flag for RedPacketViewModel by forwarding to KeyModule.provide(), which
 * yields true. Because the factory keeps no state, create() shares a single instance held in
 * InstanceHolder.
 */
package com.box.app.ui.redpacket.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RedPacketViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RedPacketViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return RedPacketViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily created on first access to the holder class. Class initialization makes every create()
   * call see one and the same instance.
   */
  public static final class InstanceHolder {
    public static final RedPacketViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RedPacketViewModel_HiltModules_KeyModule_ProvideFactory();

    public static RedPacketViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
