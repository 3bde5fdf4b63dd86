/*
 * Creates DeviceIDManager from an AppDataStore taken from the held provider. The Singleton scope
 * metadata does not make this factory cache anything: each get() constructs a new manager, so
 * reuse of a single instance depends on the component that wraps the factory.
 */
package com.box.app.common;

import com.box.app.data.local.AppDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeviceIDManager_Factory implements Factory<DeviceIDManager> {
  private final Provider<AppDataStore> appDataStoreProvider;

  public DeviceIDManager_Factory(Provider<AppDataStore> appDataStoreProvider) {
    this.appDataStoreProvider = appDataStoreProvider;
  }

  @Override
  public DeviceIDManager get() {
    return newInstance(appDataStoreProvider.get());
  }

  public static DeviceIDManager_Factory create(Provider<AppDataStore> appDataStoreProvider) {
    return new DeviceIDManager_Factory(appDataStoreProvider);
  }

  public static DeviceIDManager newInstance(AppDataStore appDataStore) {
    return new DeviceIDManager(appDataStore);
  }
}
