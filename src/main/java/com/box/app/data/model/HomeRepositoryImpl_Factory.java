/*
 * Dagger factory that builds a HomeRepositoryImpl from three remote services: the main ApiService
 * and the TaojinApiService and XswApiService interfaces, whose methods take full URLs. The
 * constructor stores one Provider per dependency, and get resolves all three in a fixed order and
 * passes them to newInstance. create and newInstance are static entry points: create wires
 * providers, and newInstance builds a repository from services that are already in hand.
 */
package com.box.app.data.model;

import com.box.app.data.remote.api.ApiService;
import com.box.app.data.remote.api.TaojinApiService;
import com.box.app.data.remote.api.XswApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TaojinApiService> taojinApiServiceProvider;

  private final Provider<XswApiService> xswApiServiceProvider;

  public HomeRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider,
      Provider<TaojinApiService> taojinApiServiceProvider,
      Provider<XswApiService> xswApiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.taojinApiServiceProvider = taojinApiServiceProvider;
    this.xswApiServiceProvider = xswApiServiceProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // All three providers are asked again on every call, and the class declares no scope, so each
    // call yields a fresh repository.
    return newInstance(apiServiceProvider.get(), taojinApiServiceProvider.get(), xswApiServiceProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<TaojinApiService> taojinApiServiceProvider,
      Provider<XswApiService> xswApiServiceProvider) {
    return new HomeRepositoryImpl_Factory(apiServiceProvider, taojinApiServiceProvider, xswApiServiceProvider);
  }

  public static HomeRepositoryImpl newInstance(ApiService apiService,
      TaojinApiService taojinApiService, XswApiService xswApiService) {
    return new HomeRepositoryImpl(apiService, taojinApiService, xswApiService);
  }
}
