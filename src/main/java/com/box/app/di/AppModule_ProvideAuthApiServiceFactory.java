/*
 * Supplies AuthApiService by pulling a NetworkClient from its provider and passing it to
 * AppModule.INSTANCE.provideAuthApiService through the static provideAuthApiService. The result is
 * checked for null before it is returned.
 */
package com.box.app.di;

import com.box.app.data.remote.api.AuthApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.network.NetworkClient;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideAuthApiServiceFactory implements Factory<AuthApiService> {
  private final Provider<NetworkClient> clientProvider;

  public AppModule_ProvideAuthApiServiceFactory(Provider<NetworkClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthApiService get() {
    return provideAuthApiService(clientProvider.get());
  }

  /**
   * create() and the public constructor do the same thing, so callers can wire in the
   * NetworkClient provider through either one.
   */
  public static AppModule_ProvideAuthApiServiceFactory create(
      Provider<NetworkClient> clientProvider) {
    return new AppModule_ProvideAuthApiServiceFactory(clientProvider);
  }

  public static AuthApiService provideAuthApiService(NetworkClient client) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthApiService(client));
  }
}
