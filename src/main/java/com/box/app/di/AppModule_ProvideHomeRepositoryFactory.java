/*
 * Produces a MineApi by combining three remote services: ApiService, TaojinApiService and
 * XswApiService. Other factories in this package build each of these types from the NetworkClient.
 * get() resolves all three, and provideHomeRepository passes them to
 * AppModule.INSTANCE.provideHomeRepository, then rejects a null result.
 */
package com.box.app.di;

import com.box.app.data.remote.api.ApiService;
import com.box.app.data.remote.api.TaojinApiService;
import com.box.app.data.remote.api.XswApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.repository.MineApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideHomeRepositoryFactory implements Factory<MineApi> {
  /**
   * The services are held as providers, so none of them is resolved until get() runs. After that,
   * each is resolved again on every call.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<TaojinApiService> taojinApiServiceProvider;

  private final Provider<XswApiService> xswApiServiceProvider;

  public AppModule_ProvideHomeRepositoryFactory(Provider<ApiService> apiServiceProvider,
      Provider<TaojinApiService> taojinApiServiceProvider,
      Provider<XswApiService> xswApiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.taojinApiServiceProvider = taojinApiServiceProvider;
    this.xswApiServiceProvider = xswApiServiceProvider;
  }

  @Override
  public MineApi get() {
    // Arguments are evaluated left to right, so ApiService is resolved first, then
    // TaojinApiService, then XswApiService. That is also the order in which the three are passed
    // to the module.
    return provideHomeRepository(apiServiceProvider.get(), taojinApiServiceProvider.get(), xswApiServiceProvider.get());
  }

  public static AppModule_ProvideHomeRepositoryFactory create(
      Provider<ApiService> apiServiceProvider, Provider<TaojinApiService> taojinApiServiceProvider,
      Provider<XswApiService> xswApiServiceProvider) {
    return new AppModule_ProvideHomeRepositoryFactory(apiServiceProvider, taojinApiServiceProvider, xswApiServiceProvider);
  }

  public static MineApi provideHomeRepository(ApiService apiService,
      TaojinApiService taojinApiService, XswApiService xswApiService) {
    // Throws a NullPointerException if the module returns null for MineApi.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHomeRepository(apiService, taojinApiService, xswApiService));
  }
}
