/*
 * Builds LoginViewModel instances in two stages. newInstance passes a UserRepository and a
 * TokenManager to the constructor. get() then sets the userManager and homeRepository fields
 * declared on CommonViewModel, through CommonViewModel_MembersInjector. Each get() call asks every
 * provider again and returns a new view model; create and the public constructor are two
 * equivalent ways to build the factory.
 */
package com.box.app.ui.main.vm;

import com.box.app.base.CommonViewModel_MembersInjector;
import com.box.app.data.local.TokenManager;
import com.box.app.manager.UserManager;

import app.repository.MineApi;
import app.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserRepository> authRepositoryProvider;

  private final Provider<TokenManager> tokenManagerProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MineApi> homeRepositoryProvider;

  public LoginViewModel_Factory(Provider<UserRepository> authRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.tokenManagerProvider = tokenManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The fields are set only after the constructor returns, so LoginViewModel's constructor
    // cannot rely on userManager or homeRepository, which are not yet injected at that point.
    LoginViewModel instance = newInstance(authRepositoryProvider.get(), tokenManagerProvider.get());
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  public static LoginViewModel_Factory create(Provider<UserRepository> authRepositoryProvider,
      Provider<TokenManager> tokenManagerProvider, Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    return new LoginViewModel_Factory(authRepositoryProvider, tokenManagerProvider, userManagerProvider, homeRepositoryProvider);
  }

  public static LoginViewModel newInstance(UserRepository authRepository,
      TokenManager tokenManager) {
    // Static so that callers holding ready dependencies can build a view model without any
    // Provider. It does no field injection, so such callers must set the inherited fields
    // themselves.
    return new LoginViewModel(authRepository, tokenManager);
  }
}
