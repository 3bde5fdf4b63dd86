/*
 * Dagger factory that builds a TabMenuStore, which takes no dependencies. The factory itself is
 * one shared instance. get creates a new store on every call, so the component must cache the
 * result to honour the Singleton scope in the metadata.
 */
package com.box.app.ui.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.tabs.TabMenuStore;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TabSessionStateStore_Factory implements Factory<TabMenuStore> {
  @Override
  public TabMenuStore get() {
    return newInstance();
  }

  public static TabSessionStateStore_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static TabMenuStore newInstance() {
    // No dependencies are needed, so the factory stores no providers.
    return new TabMenuStore();
  }

  public static final class InstanceHolder {
    public static final TabSessionStateStore_Factory INSTANCE = new TabSessionStateStore_Factory();

    public static TabSessionStateStore_Factory getInstance() {
      return INSTANCE;
    }
  }
}
