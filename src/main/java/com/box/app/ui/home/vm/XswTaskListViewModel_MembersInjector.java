/*
 * Sets the two CommonViewModel members of an XswTaskListViewModel that already exists.
 * injectMembers resolves the UserManager and MineApi providers on each call and passes the values
 * to CommonViewModel_MembersInjector. XswTaskListViewModel_Factory performs the same two calls
 * itself right after construction, so this injector covers only instances built by other means.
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
public final class XswTaskListViewModel_MembersInjector implements MembersInjector<XswTaskListViewModel> {
  public final Provider<UserManager> userManagerProvider;

  public final Provider<MineApi> homeRepositoryProvider;

  public XswTaskListViewModel_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  /**
   * Builds an injector from the two providers; neither provider is called until injectMembers.
   */
  public static MembersInjector<XswTaskListViewModel> create(
      Provider<UserManager> userManagerProvider, Provider<MineApi> homeRepositoryProvider) {
    return new XswTaskListViewModel_MembersInjector(userManagerProvider, homeRepositoryProvider);
  }

  @Override
  public void injectMembers(XswTaskListViewModel instance) {
    // The order matches the factory's: user manager first, then home repository.
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
  }
}
