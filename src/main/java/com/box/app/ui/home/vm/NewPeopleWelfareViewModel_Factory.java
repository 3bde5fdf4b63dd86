/*
 * Produces NewPeopleWelfareViewModel for Dagger. get builds it with a MineApi taken from
 * repositoryProvider, then uses CommonViewModel's members injector to set a UserManager and a
 * second MineApi as homeRepository. All three providers are fixed at construction, and create is
 * the static entry that generated components call.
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
public final class NewPeopleWelfareViewModel_Factory implements Factory<NewPeopleWelfareViewModel> {
  /**
   * Feeds only the constructor argument; homeRepositoryProvider supplies the injected field and
   * may yield a different MineApi.
   */
  private final Provider<MineApi> repositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MineApi> homeRepositoryProvider;

  public NewPeopleWelfareViewModel_Factory(Provider<MineApi> repositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public NewPeopleWelfareViewModel get() {
    NewPeopleWelfareViewModel instance = newInstance(repositoryProvider.get());
    // Runs after construction, so these fields are unset while the constructor executes.
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  public static NewPeopleWelfareViewModel_Factory create(Provider<MineApi> repositoryProvider,
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    return new NewPeopleWelfareViewModel_Factory(repositoryProvider, userManagerProvider, homeRepositoryProvider);
  }

  public static NewPeopleWelfareViewModel newInstance(MineApi repository) {
    return new NewPeopleWelfareViewModel(repository);
  }
}
