/*
 * Dagger factory that supplies the Boolean key-set entry for the withdraw-record view model. Both
 * get and provide return whatever WithdrawRecordViewModel_HiltModules.KeyModule.provide returns.
 * The factory holds no state, so one shared instance serves every caller.
 */
package com.box.app.ui.mine.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class WithdrawRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WithdrawRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return WithdrawRecordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE when InstanceHolder is first loaded, so create always returns that
   * same object.
   */
  public static final class InstanceHolder {
    public static final WithdrawRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawRecordViewModel_HiltModules_KeyModule_ProvideFactory();

    public static WithdrawRecordViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
