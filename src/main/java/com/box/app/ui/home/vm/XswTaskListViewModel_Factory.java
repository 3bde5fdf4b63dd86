/*
 * Creates XswTaskListViewModel instances in two phases. get() first builds the object through the
 * one-argument constructor, which takes a MineApi, and then sets the user manager and home
 * repository members inherited from CommonViewModel. All three values are pulled from providers
 * each time get() runs.
 */
package com.box.app.ui.home.vm;

import com.box.app.base.CommonViewModel_MembersInjector;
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
public final class XswTaskListViewModel_Factory implements Factory<XswTaskListViewModel> {
  /**
   * Feeds the constructor argument; it is a separate provider from homeRepositoryProvider even
   * though both yield MineApi, so the two values may or may not be the same object.
   */
  private final Provider<MineApi> repositoryProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<MineApi> homeRepositoryProvider;

  public XswTaskListViewModel_Factory(Provider<MineApi> repositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public XswTaskListViewModel get() {
    // The constructor runs before any member injection, so code inside the constructor cannot yet
    // use the user manager or home repository members.
    XswTaskListViewModel instance = newInstance(repositoryProvider.get());
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  public static XswTaskListViewModel_Factory create(Provider<MineApi> repositoryProvider,
      Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    return new XswTaskListViewModel_Factory(repositoryProvider, userManagerProvider, homeRepositoryProvider);
  }

  /**
   * Construction without injection: a caller of this method gets an object whose CommonViewModel
   * members are still unset.
   */
  public static XswTaskListViewModel newInstance(MineApi repository) {
    return new XswTaskListViewModel(repository);
  }
}
