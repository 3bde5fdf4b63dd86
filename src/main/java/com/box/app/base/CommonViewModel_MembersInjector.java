/*
 * Fills the two injected fields of an existing CommonViewModel. injectMembers pulls one value from
 * each provider and writes it through the static helpers, which CommonViewModel_Factory also calls
 * directly after constructing the view model.
 */
package com.box.app.base;

import com.box.app.manager.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.repository.MineApi;

@QualifierMetadata
@DaggerGenerated
public final class CommonViewModel_MembersInjector implements MembersInjector<CommonViewModel> {
  public final Provider<UserManager> userManagerProvider;

  public final Provider<MineApi> homeRepositoryProvider;

  public CommonViewModel_MembersInjector(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    this.userManagerProvider = userManagerProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  public static MembersInjector<CommonViewModel> create(Provider<UserManager> userManagerProvider,
      Provider<MineApi> homeRepositoryProvider) {
    return new CommonViewModel_MembersInjector(userManagerProvider, homeRepositoryProvider);
  }

  /**
   * The user manager is set before the MineApi field, so a provider that throws on the second call
   * leaves that later field unset on the instance.
   */
  @Override
  public void injectMembers(CommonViewModel instance) {
    injectUserManager(instance, userManagerProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  /**
   * The helpers assign the fields directly, so those fields in CommonViewModel must stay visible
   * to this package; making them private would break both this class and the factory.
   */
  @InjectedFieldSignature("com.box.app.base.CommonViewModel.userManager")
  public static void injectUserManager(CommonViewModel instance, UserManager userManager) {
    instance.userManager = userManager;
  }

  @InjectedFieldSignature("com.box.app.base.CommonViewModel.homeRepository")
  public static void injectHomeRepository(CommonViewModel instance, MineApi homeRepository) {
    instance.homeRepository = homeRepository;
  }
}
