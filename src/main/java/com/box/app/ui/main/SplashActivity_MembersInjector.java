/*
 * Fills two fields of an existing SplashActivity: authRepository with a UserRepository and
 * appDataStore with an AppDataStore. Both providers are held from construction. injectMembers
 * draws one value from each provider and passes it to the matching static setter, which assigns
 * the field directly.
 */
package com.box.app.ui.main;

import com.box.app.data.local.AppDataStore;

import app.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata({
    
})
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  public final Provider<UserRepository> authRepositoryProvider;

  public final Provider<AppDataStore> appDataStoreProvider;

  public SplashActivity_MembersInjector(Provider<UserRepository> authRepositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.appDataStoreProvider = appDataStoreProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<UserRepository> authRepositoryProvider,
      Provider<AppDataStore> appDataStoreProvider) {
    return new SplashActivity_MembersInjector(authRepositoryProvider, appDataStoreProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Order matters only on failure: if the first provider throws, appDataStore stays unset
    // because its provider is never called.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectAppDataStore(instance, appDataStoreProvider.get());
  }

  @InjectedFieldSignature("com.box.app.ui.main.SplashActivity.authRepository")
  public static void injectAuthRepository(SplashActivity instance, UserRepository authRepository) {
    // Plain field write, so the target must be non-private and visible from this package, as must
    // appDataStore below.
    instance.authRepository = authRepository;
  }

  @InjectedFieldSignature("com.box.app.ui.main.SplashActivity.appDataStore")
  public static void injectAppDataStore(SplashActivity instance, AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }
}
