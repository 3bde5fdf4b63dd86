/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>, so the key-set entry can be requested
 * like any other binding. The factory has no state, so create always returns the one instance held
 * in InstanceHolder. get and the static provide both end in KeyModule.provide, which returns true.
 */
package com.box.app.ui.mine.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExchangeRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ExchangeRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return ExchangeRecordViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes INSTANCE only when this holder class is first used, and class
  // initialization guarantees that happens once.
  public static final class InstanceHolder {
    public static final ExchangeRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExchangeRecordViewModel_HiltModules_KeyModule_ProvideFactory();

    public static ExchangeRecordViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
