/*
 * Supplies a TaskPageRepository built from an ApiService. get() resolves the ApiService and passes
 * it to provideEarnRepository, which calls AppModule.INSTANCE and null-checks the result.
 */
package com.box.app.di;

import com.box.app.data.remote.api.ApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.repository.TaskPageRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideEarnRepositoryFactory implements Factory<TaskPageRepository> {
  /**
   * ApiService is the same type that AppModule_ProvideUserApiServiceFactory produces from a
   * NetworkClient, so this repository depends on the network client at one remove.
   */
  private final Provider<ApiService> apiServiceProvider;

  public AppModule_ProvideEarnRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TaskPageRepository get() {
    return provideEarnRepository(apiServiceProvider.get());
  }

  public static AppModule_ProvideEarnRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new AppModule_ProvideEarnRepositoryFactory(apiServiceProvider);
  }

  public static TaskPageRepository provideEarnRepository(ApiService apiService) {
    // A null module result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEarnRepository(apiService));
  }
}
