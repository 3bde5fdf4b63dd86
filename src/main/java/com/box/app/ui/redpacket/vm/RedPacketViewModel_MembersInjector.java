/*
 * Dagger members injection for the red-packet view model. injectMembers takes a UserManager and a
 * MineApi from the stored providers and lets CommonViewModel_MembersInjector set the inherited
 * fields. The constructor and create keep the providers without calling them, so nothing is
 * fetched before injection.
 */
package com.box.app.ui.redpacket.vm;

import com.box.app.base.CommonViewModel_MembersInjector;
import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.repository.MineApi;

/**
 * Members injector for RedPacketViewModel. It only sets the inherited CommonViewModel fields and
 * never constructs the view model.
 */
@QualifierMetadata
@DaggerGenerated
public final class RedPacketViewModel_MembersInjector implements MembersInjector<RedPacketViewModel> {
  public final Provider<UserManager> userManagerProvider;

  /**
   * Its MineApi goes to injectHomeRepository, despite the field's name.
   */
  public final Provider<MineApi> homeRepositoryProvider;

  public RedPacketViewModel_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public void injectMembers(RedPacketViewModel instance) {
    // Provider.get() runs per injection, so whether view models share these objects depends on the
    // bindings' scope.
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  /**
   * Same as the constructor, with the user manager provider first.
   */
  public static MembersInjector<RedPacketViewModel> create(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    return new RedPacketViewModel_MembersInjector(userManagerProvider, homeRepositoryProvider);}
}
