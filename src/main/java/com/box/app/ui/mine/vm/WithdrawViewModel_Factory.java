/*
 * Dagger factory that builds a WithdrawViewModel from a UserManager and a MineApi repository. The
 * providers are stored at construction and resolved only inside get. Each get call therefore asks
 * both providers again and constructs a new view model. newInstance takes ready dependencies and
 * skips the providers.
 */
package com.box.app.ui.mine.vm;

import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.repository.MineApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WithdrawViewModel_Factory implements Factory<WithdrawViewModel> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<MineApi> repositoryProvider;

  public WithdrawViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<MineApi> repositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WithdrawViewModel get() {
    // The providers are queried in constructor-argument order: user manager first, then
    // repository.
    return newInstance(userManagerProvider.get(), repositoryProvider.get());
  }

  public static WithdrawViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<MineApi> repositoryProvider) {
    return new WithdrawViewModel_Factory(userManagerProvider, repositoryProvider);
  }

  public static WithdrawViewModel newInstance(UserManager userManager, MineApi repository) {
    return new WithdrawViewModel(userManager, repository);
  }
}
