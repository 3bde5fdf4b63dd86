/*
 * Builds MainViewModel instances. newInstance calls the no-argument constructor, and get() then
 * sets the inherited userManager and homeRepository fields through
 * CommonViewModel_MembersInjector. Every get() call creates a new view model and asks both
 * providers again.
 */
package com.box.app.ui.main.vm;

import com.box.app.base.CommonViewModel_MembersInjector;
import com.box.app.manager.UserManager;

import app.repository.MineApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<MineApi> homeRepositoryProvider;

  public MainViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // All dependencies arrive by field after construction, so the MainViewModel constructor runs
    // with neither userManager nor homeRepository injected.
    MainViewModel instance = newInstance();
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  public static MainViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    return new MainViewModel_Factory(userManagerProvider, homeRepositoryProvider);
  }

  public static MainViewModel newInstance() {
    // Returns a view model with no fields injected; anyone calling newInstance directly must
    // inject them.
    return new MainViewModel();
  }
}
