/*
 * Builds GoldEggsViewModel instances for Dagger. get constructs the view model from one MineApi,
 * then sets two more dependencies through CommonViewModel's members injector: a UserManager and a
 * second MineApi. The three providers are fixed at construction, and create is the static entry
 * that generated components call.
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
public final class GoldEggsViewModel_Factory implements Factory<GoldEggsViewModel> {
  /**
   * Supplies the MineApi passed to the constructor; homeRepositoryProvider separately feeds the
   * injected homeRepository field.
   */
  private final Provider<MineApi> repositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MineApi> homeRepositoryProvider;

  public GoldEggsViewModel_Factory(Provider<MineApi> repositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public GoldEggsViewModel get() {
    GoldEggsViewModel instance = newInstance(repositoryProvider.get());
    // Field injection runs only after construction, so the constructor cannot yet read userManager
    // or homeRepository.
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  public static GoldEggsViewModel_Factory create(Provider<MineApi> repositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    return new GoldEggsViewModel_Factory(repositoryProvider, userManagerProvider, homeRepositoryProvider);
  }

  public static GoldEggsViewModel newInstance(MineApi repository) {
    return new GoldEggsViewModel(repository);
  }
}
