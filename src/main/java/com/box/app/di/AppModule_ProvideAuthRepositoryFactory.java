/*
 * Assembles a UserRepository from an AuthApiService, a TokenManager and a UserManager. get()
 * resolves the three providers, then provideAuthRepository forwards the values to
 * AppModule.INSTANCE.provideAuthRepository and null-checks the result. The TokenManager input is
 * the type built by AppModule_ProvideTokenManagerFactory, and the AuthApiService input is the type
 * built by AppModule_ProvideAuthApiServiceFactory.
 */
package com.box.app.di;

import com.box.app.data.local.TokenManager;
import com.box.app.data.remote.api.AuthApiService;
import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.repository.UserRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AppModule_ProvideAuthRepositoryFactory implements Factory<UserRepository> {
  /**
   * Each of the three providers is queried once per get(), and no value is kept between calls.
   */
  private final Provider<AuthApiService> apiServiceProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  public AppModule_ProvideAuthRepositoryFactory(Provider<AuthApiService> apiServiceProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<UserManager> userManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public UserRepository get() {
    // Java evaluates arguments left to right, so the API service is resolved before the token
    // manager and the user manager. Reordering these calls would change the order in which
    // dependencies created on demand get built.
    return provideAuthRepository(apiServiceProvider.get(), tokenManagerProvider.get(), userManagerProvider.get());
  }

  public static AppModule_ProvideAuthRepositoryFactory create(
      Provider<AuthApiService> apiServiceProvider, Provider<TokenManager> tokenManagerProvider,
      Provider<UserManager> userManagerProvider) {
    return new AppModule_ProvideAuthRepositoryFactory(apiServiceProvider, tokenManagerProvider, userManagerProvider);
  }

  public static UserRepository provideAuthRepository(AuthApiService apiService,
      TokenManager tokenManager, UserManager userManager) {
    // A null from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthRepository(apiService, tokenManager, userManager));
  }
}
