/*
 * Completes a HomeViewModel by setting the two members it inherits from CommonViewModel. The
 * providers are stored at construction, and each injectMembers call asks both for a value and
 * passes it to CommonViewModel_MembersInjector, which does the actual field writes.
 */
package com.box.app.ui.home.vm;

import com.box.app.base.CommonViewModel_MembersInjector;
import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.repository.MineApi;

@QualifierMetadata
@DaggerGenerated
public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  public final Provider<UserManager> userManagerProvider;

  public final Provider<MineApi> homeRepositoryProvider;

  public HomeViewModel_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  /**
   * Static entry point that returns the same result as calling the constructor with these two
   * providers.
   */
  public static MembersInjector<HomeViewModel> create(
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    return new HomeViewModel_MembersInjector(userManagerProvider, homeRepositoryProvider);
  }

  @Override
  public void injectMembers(HomeViewModel instance) {
    // Both providers are queried on every call, so injecting two view models asks each provider
    // twice.
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
  }
}
