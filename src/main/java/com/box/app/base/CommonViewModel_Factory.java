/*
 * Builds CommonViewModel for Dagger by constructing it with no arguments and then setting its user
 * manager and MineApi fields through CommonViewModel_MembersInjector. Each get() makes a fresh
 * instance and pulls a fresh value from each provider.
 */
package com.box.app.base;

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
public final class CommonViewModel_Factory implements Factory<CommonViewModel> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<MineApi> homeRepositoryProvider;

  public CommonViewModel_Factory(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public CommonViewModel get() {
    // The view model takes no constructor arguments, so both dependencies are written after
    // construction; newInstance on its own returns an object whose two fields are still unset.
    CommonViewModel instance = newInstance();
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  public static CommonViewModel_Factory create(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    return new CommonViewModel_Factory(userManagerProvider, homeRepositoryProvider);
  }

  public static CommonViewModel newInstance() {
    return new CommonViewModel();
  }
}
