/*
 * Supplies the ApiService built from a NetworkClient. get() resolves the client and calls
 * provideUserApiService, which delegates to AppModule.INSTANCE and null-checks the result. The
 * Earn, Home and RedPacket repository factories all take this ApiService type.
 */
package com.box.app.di;

import com.box.app.data.remote.api.ApiService;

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
public final class AppModule_ProvideUserApiServiceFactory implements Factory<ApiService> {
  /**
   * This provider is queried on every get(), and the factory holds no instance of its own.
   */
  private final Provider<NetworkClient> clientProvider;

  public AppModule_ProvideUserApiServiceFactory(Provider<NetworkClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiService get() {
    return provideUserApiService(clientProvider.get());
  }

  public static AppModule_ProvideUserApiServiceFactory create(
      Provider<NetworkClient> clientProvider) {
    return new AppModule_ProvideUserApiServiceFactory(clientProvider);
  }

  public static ApiService provideUserApiService(NetworkClient client) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserApiService(client));
  }
}
