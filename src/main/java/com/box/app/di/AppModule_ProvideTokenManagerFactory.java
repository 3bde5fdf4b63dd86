/*
 * Creates a TokenManager from an AppDataStore. get() resolves the data store and passes it to
 * AppModule.INSTANCE.provideTokenManager, then null-checks the result.
 * AppModule_ProvideAuthRepositoryFactory takes this TokenManager type as one of its three inputs.
 */
package com.box.app.di;

import com.box.app.data.local.AppDataStore;
import com.box.app.data.local.TokenManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideTokenManagerFactory implements Factory<TokenManager> {
  /**
   * The same AppDataStore type also feeds AppModule_ProvideDeviceIDManagerFactory.
   */
  private final Provider<AppDataStore> dataStoreProvider;

  public AppModule_ProvideTokenManagerFactory(Provider<AppDataStore> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public TokenManager get() {
    return provideTokenManager(dataStoreProvider.get());
  }

  public static AppModule_ProvideTokenManagerFactory create(
      Provider<AppDataStore> dataStoreProvider) {
    return new AppModule_ProvideTokenManagerFactory(dataStoreProvider);
  }

  public static TokenManager provideTokenManager(AppDataStore dataStore) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTokenManager(dataStore));
  }
}
