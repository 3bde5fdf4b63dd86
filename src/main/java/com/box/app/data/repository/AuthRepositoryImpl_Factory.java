/*
 * Dagger factory for AuthRepositoryImpl, which combines the AuthApiService with TokenManager and
 * UserManager. Each dependency is held as a Provider and resolved only inside get, which then
 * calls newInstance with the service first, followed by the token and user managers. The binding
 * carries Singleton scope metadata, so keeping one repository is left to the Dagger component,
 * while this factory creates a new one whenever get runs.
 */
package com.box.app.data.repository;

import com.box.app.data.local.TokenManager;
import com.box.app.data.remote.api.AuthApiService;
import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
  private final Provider<AuthApiService> apiServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public AuthRepositoryImpl_Factory(Provider<AuthApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<UserManager> userManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public AuthRepositoryImpl get() {
    return newInstance(apiServiceProvider.get(), tokenManagerProvider.get(), userManagerProvider.get());
  }

  // Unlike CryptoInterceptor_Factory, this makes a fresh factory on each call, because every
  // factory holds its own providers.
  public static AuthRepositoryImpl_Factory create(Provider<AuthApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<UserManager> userManagerProvider) {
    return new AuthRepositoryImpl_Factory(apiServiceProvider, tokenManagerProvider, userManagerProvider);
  }

  public static AuthRepositoryImpl newInstance(AuthApiService apiService,
      TokenManager tokenManager, UserManager userManager) {
    return new AuthRepositoryImpl(apiService, tokenManager, userManager);
  }
}
