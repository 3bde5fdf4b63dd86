/*
 * Creates a DeviceIDManager on top of an AppDataStore. get() resolves the data store and passes it
 * to AppModule.INSTANCE.provideDeviceIDManager, then null-checks the result. The AppDataStore
 * binding must be resolvable first; AppModule_ProvideAppDataStoreFactory can build it from the
 * application Context.
 */
package com.box.app.di;

import com.box.app.common.DeviceIDManager;
import com.box.app.data.local.AppDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideDeviceIDManagerFactory implements Factory<DeviceIDManager> {
  /**
   * This provider is queried on each get(), and the factory caches nothing itself.
   */
  private final Provider<AppDataStore> dataStoreProvider;

  public AppModule_ProvideDeviceIDManagerFactory(Provider<AppDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public DeviceIDManager get() {
    return provideDeviceIDManager(dataStoreProvider.get());
  }

  public static AppModule_ProvideDeviceIDManagerFactory create(
      Provider<AppDataStore> dataStoreProvider) {
    return new AppModule_ProvideDeviceIDManagerFactory(dataStoreProvider);
  }

  public static DeviceIDManager provideDeviceIDManager(AppDataStore dataStore) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeviceIDManager(dataStore));
  }
}
