/*
 * Supplies TaojinApiService by resolving a NetworkClient and passing it to
 * AppModule.INSTANCE.provideTaojinApiService through the static method below, which null-checks
 * the result. AppModule_ProvideHomeRepositoryFactory consumes this service type.
 */
package com.box.app.di;

import com.box.app.data.remote.api.TaojinApiService;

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
public final class AppModule_ProvideTaojinApiServiceFactory implements Factory<TaojinApiService> {
  /**
   * This provider is queried on each get(), and no client is cached in the factory.
   */
  private final Provider<NetworkClient> clientProvider;

  public AppModule_ProvideTaojinApiServiceFactory(Provider<NetworkClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public TaojinApiService get() {
    return provideTaojinApiService(clientProvider.get());
  }

  public static AppModule_ProvideTaojinApiServiceFactory create(
      Provider<NetworkClient> clientProvider) {
    return new AppModule_ProvideTaojinApiServiceFactory(clientProvider);
  }

  public static TaojinApiService provideTaojinApiService(NetworkClient client) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTaojinApiService(client));
  }
}
