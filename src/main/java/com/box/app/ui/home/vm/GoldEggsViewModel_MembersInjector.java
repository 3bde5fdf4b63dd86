/*
 * Fills in the members a GoldEggsViewModel inherits from CommonViewModel after the object is
 * built. It keeps one provider per dependency, and each injectMembers call pulls a fresh value
 * from both and hands them to CommonViewModel_MembersInjector's static setters.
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
public final class GoldEggsViewModel_MembersInjector implements MembersInjector<GoldEggsViewModel> {
  /**
   * Supplies the UserManager; get() runs again on every injectMembers call rather than once at
   * construction.
   */
  public final Provider<UserManager> userManagerProvider;

  /**
   * Supplies the MineApi that ends up in the inherited home repository member.
   */
  public final Provider<MineApi> homeRepositoryProvider;

  public GoldEggsViewModel_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<GoldEggsViewModel> create(
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    return new GoldEggsViewModel_MembersInjector(userManagerProvider, homeRepositoryProvider);
  }

  @Override
  public void injectMembers(GoldEggsViewModel instance) {
    // The user manager is written first, so it is already set by the time the repository is
    // injected.
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
  }
}
