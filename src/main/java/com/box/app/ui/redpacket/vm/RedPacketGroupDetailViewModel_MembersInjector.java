/*
 * Dagger members injection for the red-packet group-detail view model. injectMembers takes a
 * UserManager and a MineApi from its two providers and passes each one to
 * CommonViewModel_MembersInjector, which sets the matching inherited field. The constructor and
 * create only store the providers, so nothing is fetched until injectMembers runs.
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
 * Members injector for RedPacketGroupDetailViewModel. It only fills the two fields inherited
 * through CommonViewModel and never constructs the view model.
 */
@QualifierMetadata
@DaggerGenerated
public final class RedPacketGroupDetailViewModel_MembersInjector implements MembersInjector<RedPacketGroupDetailViewModel> {
  public final Provider<UserManager> userManagerProvider;

  /**
   * Supplies the object that injectHomeRepository receives, even though its type is MineApi.
   */
  public final Provider<MineApi> homeRepositoryProvider;

  public RedPacketGroupDetailViewModel_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  @Override
  public void injectMembers(RedPacketGroupDetailViewModel instance) {
    // Provider.get() runs on every injection, so the bindings' scope decides whether instances
    // share one UserManager and MineApi.
    CommonViewModel_MembersInjector.injectUserManager(instance, userManagerProvider.get());
    // The two calls are independent: each one sets one inherited field from its own provider.
    CommonViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  /**
   * Static factory that takes the providers in the constructor's order, user manager first.
   */
  public static MembersInjector<RedPacketGroupDetailViewModel> create(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    return new RedPacketGroupDetailViewModel_MembersInjector(userManagerProvider, homeRepositoryProvider);}
}
