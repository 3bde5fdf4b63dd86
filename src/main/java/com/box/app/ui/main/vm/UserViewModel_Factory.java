/*
 * Builds UserViewModel instances entirely through the constructor, passing a MineApi, a
 * UserManager and a UserRepository; no fields are set afterwards. Each get() call draws one value
 * from each held provider and returns a new view model. The static newInstance lets callers that
 * already have all three dependencies build one without providers.
 */
package com.box.app.ui.main.vm;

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
public final class UserViewModel_Factory implements Factory<UserViewModel> {
  private final Provider<MineApi> repositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<UserRepository> authRepositoryProvider;

  public UserViewModel_Factory(Provider<MineApi> repositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserRepository> authRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public UserViewModel get() {
    // Java evaluates arguments left to right, so the providers are called in the order repository,
    // userManager, authRepository; if one throws, the later providers are not called and no view
    // model is built.
    return newInstance(repositoryProvider.get(), userManagerProvider.get(), authRepositoryProvider.get());
  }

  public static UserViewModel_Factory create(Provider<MineApi> repositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<UserRepository> authRepositoryProvider) {
    return new UserViewModel_Factory(repositoryProvider, userManagerProvider, authRepositoryProvider);
  }

  public static UserViewModel newInstance(MineApi repository, UserManager userManager,
      UserRepository authRepository) {
    return new UserViewModel(repository, userManager, authRepository);
  }
}
