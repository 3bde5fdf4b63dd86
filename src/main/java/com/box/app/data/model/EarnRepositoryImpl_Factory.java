/*
 * Dagger factory that builds an EarnRepositoryImpl from an ApiService reached through a Provider.
 * create wraps the provider, get asks it for a service and hands the service to newInstance, which
 * calls the constructor directly.
 */
package com.box.app.data.model;

import com.box.app.data.remote.api.ApiService;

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
public final class EarnRepositoryImpl_Factory implements Factory<EarnRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public EarnRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public EarnRepositoryImpl get() {
    // Nothing is cached here, and the scope metadata is empty, so every get call builds a new
    // repository.
    return newInstance(apiServiceProvider.get());
  }

  public static EarnRepositoryImpl_Factory create(Provider<ApiService> apiServiceProvider) {
    return new EarnRepositoryImpl_Factory(apiServiceProvider);
  }

  public static EarnRepositoryImpl newInstance(ApiService apiService) {
    return new EarnRepositoryImpl(apiService);
  }
}
