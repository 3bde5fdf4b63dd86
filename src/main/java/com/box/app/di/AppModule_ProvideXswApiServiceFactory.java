/*
 * Supplies XswApiService by resolving a NetworkClient and handing it to
 * AppModule.INSTANCE.provideXswApiService, with a null check on the result.
 * AppModule_ProvideHomeRepositoryFactory takes this service type as its third input.
 */
package com.box.app.di;

import com.box.app.data.remote.api.XswApiService;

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
public final class AppModule_ProvideXswApiServiceFactory implements Factory<XswApiService> {
  /**
   * This provider is resolved on each get(), and nothing is cached here.
   */
  private final Provider<NetworkClient> clientProvider;

  public AppModule_ProvideXswApiServiceFactory(Provider<NetworkClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public XswApiService get() {
    return provideXswApiService(clientProvider.get());
  }

  public static AppModule_ProvideXswApiServiceFactory create(
      Provider<NetworkClient> clientProvider) {
    return new AppModule_ProvideXswApiServiceFactory(clientProvider);
  }

  public static XswApiService provideXswApiService(NetworkClient client) {
    // A null module result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideXswApiService(client));
  }
}
