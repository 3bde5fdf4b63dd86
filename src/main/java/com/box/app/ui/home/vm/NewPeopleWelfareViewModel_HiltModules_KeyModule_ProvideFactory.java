/*
 * Factory for the marker Boolean in NewPeopleWelfareViewModel's key-set entry. create returns one
 * shared instance from InstanceHolder, and both get and the static provide delegate to
 * KeyModule.provide, which returns true.
 */
package com.box.app.ui.home.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NewPeopleWelfareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewPeopleWelfareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return NewPeopleWelfareViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialized on the first use of InstanceHolder; the JVM runs that class initialization only
     * once.
     */
    public static final NewPeopleWelfareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewPeopleWelfareViewModel_HiltModules_KeyModule_ProvideFactory();

    public static NewPeopleWelfareViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
