/*
 * Supplies AdsApiService to the dependency graph: get() takes a NetworkClient from the injected
 * provider and hands it to the static provideAdsApiService. That method delegates to
 * AppModule.INSTANCE and rejects a null result before it can be injected.
 */
package com.box.app.di;

import com.box.app.ad.data.AdsApiService;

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
public final class AppModule_ProvideAdsApiServiceFactory implements Factory<AdsApiService> {
  /**
   * This provider is queried on every get(), and the factory keeps no instance of its own between
   * calls.
   */
  private final Provider<NetworkClient> clientProvider;

  public AppModule_ProvideAdsApiServiceFactory(Provider<NetworkClient> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public AdsApiService get() {
    return provideAdsApiService(clientProvider.get());
  }

  public static AppModule_ProvideAdsApiServiceFactory create(
      Provider<NetworkClient> clientProvider) {
    return new AppModule_ProvideAdsApiServiceFactory(clientProvider);
  }

  public static AdsApiService provideAdsApiService(NetworkClient client) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdsApiService(client));
  }
}
