/*
 * Supplies the key-set entry for XswTaskListViewModel as a Factory. Because it holds no state, a
 * single shared instance is handed out through a nested holder class, and get() forwards to the
 * module's static provide method, which always yields true.
 */
package com.box.app.ui.home.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class XswTaskListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the shared instance instead of allocating one per caller.
   */
  public static XswTaskListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return XswTaskListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, relying on Java class initialization for
     * single creation across threads.
     */
    public static final XswTaskListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XswTaskListViewModel_HiltModules_KeyModule_ProvideFactory();

    public static XswTaskListViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
