/*
 * Constructs HomeViewModel for Dagger in two steps. First newInstance builds it from one MineApi,
 * then CommonViewModel's members injector sets its UserManager and a second MineApi as
 * homeRepository. The providers are stored at construction, and create is the static entry used by
 * generated components.
 */
package com.box.app.ui.home.vm;

import app.repository.MineApi;

import com.box.app.base.CommonViewModel_MembersInjector;
import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<MineApi> repositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  /**
   * Feeds the injected homeRepository field, separate from repositoryProvider, which feeds the
   * constructor.
   */
  private final Provider<MineApi> homeRepositoryProvider;

  public HomeViewModel_Factory(Provider<MineApi> repositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    HomeViewModel instance = newInstance(repositoryProvider.get());
    // Fields are set only after the constructor returns, so the constructor cannot yet use either
    // injected value.
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  public static HomeViewModel_Factory create(Provider<MineApi> repositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    return new HomeViewModel_Factory(repositoryProvider, userManagerProvider, homeRepositoryProvider);
  }

  public static HomeViewModel newInstance(MineApi repository) {
    return new HomeViewModel(repository);
  }
}
